package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zzxy.httplibrary.QdResponse
import kotlinx.coroutines.Job
import retrofit2.Call

/**
 * Sends calls on behalf of a view model: clearing the view model cancels the calls still running
 * and drops their replies, so nothing is delivered to a screen that is gone.
 */
internal object ViewModelCalls {

    fun <T> enqueue(
        viewModel: ViewModel,
        call: Call<QdResponse<T>>,
        callback: ApiCallback<in T>,
        vararg okCodes: Int
    ) {
        // This is the view model's scope job, which is inactive once the view model is cleared.
        // The call is then never sent and the callback never runs.
        val job = viewModel.viewModelScope.coroutineContext[Job]
        if (job == null || !job.isActive) {
            return
        }
        // Cancels the call if the view model is cleared while it is still in flight.
        val cancelOnClear = job.invokeOnCompletion { call.cancel() }
        ApiClient.enqueue(call, object : ApiCallback<T> {
            override fun onSuccess(result: T, code: Int, msg: String) {
                // Once the reply is in, the handler is removed so finished calls do not stay
                // attached to the job.
                cancelOnClear.dispose()
                // The reply can arrive just after clearing, before the cancel takes effect, so it
                // is checked again here.
                if (job.isActive) callback.onSuccess(result, code, msg)
            }

            override fun onError(serverError: Boolean, code: Int, msg: String) {
                cancelOnClear.dispose()
                if (job.isActive) callback.onError(serverError, code, msg)
            }
        }, *okCodes)
    }
}
