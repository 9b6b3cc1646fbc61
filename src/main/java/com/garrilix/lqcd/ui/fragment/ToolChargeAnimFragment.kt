/*
 * Plays a user-chosen charging animation in full screen over the lock screen and closes when
 * charging stops or the video ends. The video path, voice path and loop flag come from SpCache. A
 * shared ChargeVideoPlayer plays the video and reports back through this fragment as its
 * Player.Listener. While created, the fragment listens for battery events on EventBus and finishes
 * the activity on discharge; playback end and player errors also finish it. The player is released
 * in onStop only once the activity is finishing or destroyed.
 */
package com.garrilix.lqcd.ui.fragment

import android.os.BatteryManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.lqcd.databinding.FragmentToolChargeAnimBinding
import com.garrilix.lqcd.ui.player.ChargeVideoPlayer
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.utils.PowerUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LogUtil
import unnamed.SpCache
import unnamed.StatusBarHelper

/**
 * 充电动画
 */
class ToolChargeAnimFragment : BaseDbFragment<BaseViewModel?, FragmentToolChargeAnimBinding?>(),
    Player.Listener {


    /**
     * Obtained with the application context rather than the activity, so it is not tied to the
     * activity's lifetime.
     */
    private val videoPlayer: ChargeVideoPlayer = ChargeVideoPlayer.getInstance(AppConfig.appContext)

    private fun initPlayer() {
        val videoUri: String = SpCache.getString(
            "KEY_BATTERY_CHARGE_ANIM_FILE", "")

        val voiceUri: String = SpCache.getString(
            "KEY_BATTERY_CHARGING_VOICE", "")


        // 1 when looping is enabled, which is the default when nothing is stored, and 0 otherwise;
        // the value is passed straight to setRepeatMode.
        val isLoop: Int = if (
            SpCache.getBoolean(
                "KEY_BATTERY_VIDEO_ISLOOP", true)) {
            1
        } else {
            0
        }

        //播放视频
        if (!TextUtils.isEmpty(videoUri)) {
            // The surface, repeat mode and listener are set before setUrl, prepare and play, so
            // the first state changes reach this fragment. With an empty path nothing plays, and
            // only a discharge event closes the screen.
            videoPlayer.setVideoSurfaceView(mDatabind!!.surfaceView)
            //播放模式
            videoPlayer.setRepeatMode(isLoop)
            //播放状态监听
            videoPlayer.addListener(this)
            videoPlayer.setUrl(videoUri)
            videoPlayer.prepare()
            videoPlayer.play()
        }

        //声音
        videoPlayer.setVolume(if (TextUtils.isEmpty(voiceUri)) 1f else 0f)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // These flags let the activity show over the lock screen and dismiss the keyguard.
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        mActivity.window.setFlags( WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        StatusBarHelper.setTranslucent(mActivity)

        initPlayer()
    }


    /**
     * MAIN_ORDERED queues the event on the main thread, so the activity is only finished from the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        LogUtil.d("BatteryChanging","onBatteryChangeEvent ---- ")

        // Events that arrive while the fragment is invalid are dropped.
        if (event!=null &&!isFragmentInvalid()) {

            val isBatteryChanging: Boolean = event!!.isBatteryChanging()
            if (isBatteryChanging) {
                LogUtil.i(
                    "BatteryChanging",
                    "getStatus==" + event!!.status + "PowerUtil.getLevel==" +
                            PowerUtils.getBatteryLevel(mActivity!!)
                )
                // Only a DISCHARGING status while isBatteryChanging is true closes the page; other
                // statuses leave it open.
                if (event!!.status == BatteryManager.BATTERY_STATUS_CHARGING) {
                } else if (event!!.status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                    //关闭页面
                    if (!(mActivity.isDestroyed || mActivity.isFinishing)) {
                        mActivity.finish()
                    }
                }
            }
        }




    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events arrive across the whole
        // fragment lifetime, including while paused.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Together with onResume, this keeps the screen on only while the fragment is resumed.
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super<Player.Listener>.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // One playback ending closes the activity; with looping on, this state is not expected
            // while playing.
            Player.STATE_ENDED -> {
                //播放完成
                mActivity.finish()
            }

            Player.STATE_READY -> {
                // The surface is shown only once the player reports READY.
                mDatabind!!.surfaceView.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 播放错误的回调
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super<Player.Listener>.onPlayerError(error)
        // Any playback error closes the activity instead of leaving an empty screen.
        mActivity.finish()
    }


    override fun onResume() {
        super.onResume()
        //始终点亮
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }


    override fun onStop() {
        super.onStop()
        //销毁
        if (mActivity.isFinishing || mActivity.isDestroyed) {
            videoPlayer.release()
        }
    }

}
