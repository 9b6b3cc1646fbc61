/*
 * Starts suspend lambdas, or resumes an existing continuation, through the context's interceptor
 * with kotlinx's internal cancellable resume, so the first step is dispatched and respects
 * cancellation. Any throwable raised while creating or starting the coroutine goes to the
 * completion continuation as a failure instead of reaching the caller. The file-level opt-in is
 * needed because resumeCancellableWith is internal coroutines API.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/** 以可取消方式启动挂起函数，失败时以异常恢复 completion */
fun <R, T> (suspend R.() -> T).startCoroutineCatching(
    receiver: R,
    completion: Continuation<T>,
    onError: CalendarChangeCallback<Throwable, Unit>? = null
) {
    try {
        val continuation = createCoroutineUnintercepted(receiver, completion).intercepted()
        // onError, when given, is adapted through a method reference and passed as the second
        // argument of resumeCancellableWith.
        continuation.resumeCancellableWith(Result.success(Unit), onError?.let { it::invoke })
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/** 以可取消方式启动挂起函数，失败时以异常恢复 completion */
fun <T> (suspend () -> T).startCoroutineSafely(
    completion: Continuation<T>
) {
    try {
        val continuation = createCoroutineUnintercepted(completion).intercepted()
        continuation.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 *  Resumes this continuation cancellably; on failure resumes [completion] with the exception.
 */
fun Continuation<Unit>.resumeSafely(
    completion: Continuation<*>
) {
    try {
        // intercepted wraps this continuation with the context's dispatcher, so the resume is
        // dispatched and does not run inline.
        val continuation = this.intercepted()
        continuation.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
