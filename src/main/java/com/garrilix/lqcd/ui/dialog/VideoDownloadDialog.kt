/*
 * Shows a blocking progress popup while a media download runs, then reports whether it completed.
 * onCreate starts a two-second 0–100 progress animation and, in parallel, an IO coroutine that
 * polls the download index for the request's id every 500 ms. The animation pauses near its end
 * until the poller stores a final 100 or -1 in progressPercent. The poller then resumes or ends
 * the animator, and its end listener calls showResult, which passes the outcome to resultCallback.
 */
package com.garrilix.lqcd.ui.dialog

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.garrilix.common.widget.bar.StripeProgressBar
import com.garrilix.lqcd.R
import com.garrilix.lqcd.ui.player.DownloadManagerProvider
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogUtil

class VideoDownloadDialog(
    context: Context,
    private val downloadRequest: DownloadRequest,
    private val resultCallback: (Boolean) -> Unit
) : FullScreenPopupView(context),Interpolator {
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Neither outside touches nor back presses close the popup, so it closes only through
        // closeTv or the failure path in showResult.
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.isDismissOnBackPressed = false
        findViewById<StripeProgressBar>(R.id.progress).progress = 0
        findViewById<TextView>(R.id.contentTv).text = "视频下载中…0%"
        findViewById<View>(R.id.resultLay).visibility = View.GONE
        findViewById<View>(R.id.downloadLay).visibility = View.VISIBLE
        val manager = DownloadManagerProvider.getDownloadManager(context)
        findViewById<View>(R.id.closeTv).setOnClickListener {
            dismiss()
        }
        startProgressAnimation()
        lifecycleScope.launch(Dispatchers.IO){
            // Poll the download index until the download is gone or has finished
            var download :Download? = null
            while (true){
                Thread.sleep(500)
                download = manager.downloadIndex.getDownload(downloadRequest.id)
                val percent = download?.let {
                    // Integer percent: 50 of 200 bytes gives 25. A zero length gives 0 instead of
                    // dividing by zero, and a missing download counts as 0.
                    if (it.contentLength == 0L) 0L else it.bytesDownloaded * 100 / it.contentLength
                } ?:0L
                // Clamps into 0–100, so a negative percent becomes 0 and anything over 100 becomes
                // 100.
                progressPercent = if (0 <= percent && percent < 101) {
                    percent
                } else {
                    if(percent < 0) 0 else 100
                }
                LogUtil.d(TAG, " $download ${progressPercent.toInt()}% ${download?.isTerminalState }")
                if(download == null || download!!.isTerminalState)break
            }
            // Only STATE_COMPLETED counts as success. A vanished download or any other terminal
            // state fails, and -1 marks that failure.
            val success = download != null && download!!.state == Download.STATE_COMPLETED
            progressPercent = if(success) 100 else -1
            withContext(Dispatchers.Main){
                // The result is shown either by the animator's end listener or, when no animation
                // is running, directly here.
                if(animating){
                    progressAnimator?.let {
                        // A paused animator is resumed here, and its end listener then shows the
                        // result. A running one is ended now, so its end listener shows it once.
                        if(it.isPaused)progressAnimator?.resume()
                        else it.end()
                    }?:let{
                        showResult(progressPercent == 100.toLong())
                    }
                }else{
                    showResult(progressPercent == 100.toLong())
                }
            }
        }
    }

    /**
     * Written by the polling coroutine and read by the animator's update listener on the main
     * thread. It holds live progress while polling and 100 or -1 afterward.
     */
    private var progressPercent :Long = 0

    private fun showResult(success: Boolean) {
        findViewById<View>(R.id.resultLay)?.visibility = View.VISIBLE
        findViewById<View>(R.id.downloadLay)?.visibility = View.GONE
        resultCallback(success)
        // On success the dialog stays open on the result layout. On failure it closes if it is
        // still shown.
        if(!success && isShow){
            dismiss()
        }
    }
    private var progressAnimator :ValueAnimator? = null
    private fun startProgressAnimation() {
        val contentTv = findViewById<TextView>(R.id.contentTv)
        val progress = findViewById<StripeProgressBar>(R.id.progress)?:return
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                progress.progress = value
               contentTv?.text = "视频下载中…$value%"
                // With the linear interpolator and 2000 ms duration, 95 is reached after about
                // 1900 ms. The animator holds there until the poller stores 100 or -1.
                if(value >= 95 && progressPercent != 100.toLong() && progressPercent != -1.toLong()){
                     pause()
                }
            }
        }
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true

            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                // Reached after a natural end or the poller's end() call. It reports success only
                // if the poller stored 100.
                showResult(progressPercent == 100.toLong())
            }

            override fun onAnimationCancel(animation: Animator) {
                animating = false
                showResult(progressPercent == 100.toLong())
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        progressAnimator?.setInterpolator(this)
        progressAnimator?.setDuration(2000)
        progressAnimator?.start()

    }

    /**
     * Identity mapping, so the animated value grows linearly with elapsed time.
     */
    override fun getInterpolation(input: Float): Float {
        return  input
    }
    private var animating = false
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_download_video
    }

    companion object{
        private const val TAG = "VideoDownloadDialog"
    }

    override fun getPopupHeight() = 0

    override fun getPopupWidth() = 0
}
