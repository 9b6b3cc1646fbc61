/*
 * Plays one video of a list as a full-page item and lets the user save it as the charging
 * animation. create() supplies the list control, position and data. initView shows the cover, name
 * and view count and builds a ListVideoPlayer, which reports playback changes back to this
 * fragment to drive the loading flag. Mute state and play requests reach the player through
 * observers.
 */
package com.garrilix.lqcd.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ToolFragmentVideoDetailBinding
import com.garrilix.lqcd.ui.player.ListControl
import com.garrilix.lqcd.ui.player.ListVideoPlayer
import com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.SpCache

class ToolVideoDetailFragment : BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoDetailBinding>(), Player.Listener {

    private var player: ListVideoPlayer? = null
    private var videoData: VideoTypeListBean.Result.Data.Data_2? = null
    private var control: ListControl? = null

    private var position = -1

    companion object {
        /**
         * Fields are set directly, not through arguments, so only instances built here have a
         * control. A null video becomes an empty Data_2.
         */
        fun create(position: Int, videoData: VideoTypeListBean.Result.Data.Data_2?, control: ListControl): Fragment {
            val fragment = ToolVideoDetailFragment()
            fragment.control = control
            fragment.position = position
            fragment.videoData = videoData?:VideoTypeListBean.Result.Data.Data_2()
            return fragment
        }
    }

    override fun createObserver() {
        super.createObserver()
        //设置静音/不静音
        appViewModel.muteState.observeInFragment(this, Observer {
            onSoundChanged(it)
        })

        mViewModel.playRequest.observe(this, Observer {
            onPlayRequest(it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(AnimSetHandler())
        if (control != null && videoData != null ) {
            // The cover image loads only when control does not skip covers and this is not
            // position 0. For example, position 3 gets a cover unless skipCover() is true.
            if ((control!!.skipCover() || position == 0).not()) {
                Glide.with(mDatabind.ivCover).load(videoData!!.pvurl).into(mDatabind.ivCover)
            }
            //设置视频名称 观看次数
            mViewModel.videoName.setValue(videoData!!.nm)
            // store_num is shown with a "w" suffix, so 12 becomes "12w".
            mViewModel.storeNum.setValue("${videoData!!.store_num}w")

            //播放服务器视频
            player = ListVideoPlayer(this, control!!, ListVideoPlayer.PlayerConfig(position, mDatabind.videoSurface, videoData!!.url))
            player!!.addListener(this)
            // Passes true only when muteState is exactly false; both true and a not-yet-set null
            // pass false.
            player!!.setVolume(appViewModel.muteState.value == false)
        }

        if (AppConfig.isFeatureEnabled()) {
            mDatabind.shareText.visibility = View.VISIBLE
        }
    }

    private fun onPlayRequest(isPlaying: Boolean?) {
        // Only an explicit true is passed as true; false or null pass false.
        player?.updateAutoPlay(isPlaying == true)
    }

    private fun onSoundChanged(sound: Boolean?) {
        player?.setVolume(sound == false)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Loading shows while a player exists, is not ready and is not playing. Any other change
        // clears it, but only when it is currently true, so observers are not sent repeated false
        // values.
        if (player != null && !player!!.isReady() && !isPlaying) {
            mViewModel.loadingState.setValue(true)
        } else if (mViewModel.loadingState.value == true){
            mViewModel.loadingState.setValue(false)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (Player.STATE_READY == playbackState) {
            if (mViewModel.loadingState.value == true){
                mViewModel.loadingState.setValue(false)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class AnimSetHandler {

        fun onConfirm() {
            if (!ClickUtils.canClick()) {
                return
            }
            val videoUrl = videoData?.url ?: ""
            // Stores the current video url as the charging animation file, or an empty string when
            // there is no data or url. It then shows the success toast.
            SpCache.putString(
                "KEY_BATTERY_CHARGE_ANIM_FILE",
                videoUrl
            )
            showResultToast(true)
        }

        fun showVideo(isSelect : Boolean) {
            // Throttled with the handler's class name as key and 500 as the interval.
            if (!ClickUtils.canClick(this::class.java.name, 500)) {
                return
            }
            mViewModel.playRequest.setValue(isSelect)
        }

    }

    /**
     * Fills the inflated toast layout with success or failure text and icon, then shows it as a
     * custom view toast.
     */
    private fun showResultToast(isSuccessA : Boolean){
        var view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_toast_result, null)
        if (isSuccessA) {
            view.findViewById<TextView>(R.id.hintTv).text = "设置成功"
            view.findViewById<ImageView>(R.id.hintIv).setImageResource(R.mipmap.icon_setting_success)
        } else {
            view.findViewById<TextView>(R.id.hintTv).text = "下载失败"
            view.findViewById<ImageView>(R.id.hintIv).setImageResource(R.mipmap.icon_setting_fail)
        }

        ToastUtils.showView(mActivity, view)
    }
}
