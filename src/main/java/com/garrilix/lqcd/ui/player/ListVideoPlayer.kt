/*
 * Binds one list item, given by the position, surface and URL in PlayerConfig, to a
 * ChargeVideoPlayer and decides when it preloads, plays and reports to ListControl. Init
 * subscribes to the owner's lifecycle and to activeLiveData. While the item is active it also
 * follows positionLiveData so it can preload ahead. ON_RESUME queues a delayed MSG_PLAY, which
 * plays only if the item is still current; the first isPlaying after that queues
 * MSG_NOTIFY_STARTED. Errors replace the player, and pause or destroy cancel messages, pause or
 * drop it.
 */
package com.garrilix.lqcd.ui.player

import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import unnamed.LogUtil

class ListVideoPlayer(private val lifecycleOwner: LifecycleOwner, private val listControl: ListControl, private val config: PlayerConfig) :
        LifecycleEventObserver, // 生命周期监听
        Player.Listener, // ExoPlayer事件监听
        Handler.Callback {// Handler消息回调
    private val tag = this::class.java.simpleName
    private val MSG_PLAY = 10011 // 播放消息
    private val MSG_NOTIFY_STARTED = 10022 // 通知开始播放消息
    private var player: ChargeVideoPlayer? = null // ExoPlayer
    /**
     * Set by onHostResume and cleared on pause or by the first isPlaying callback, so the started
     * notice is queued at most once per resume.
     */
    private var pendingPlay = false // 是否需要播放
    private var retryCount = 0 // 重试计数
    /**
     * Bound to the main looper, so handleMessage and its LiveData setValue run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    /**
     * 最大重试次数
     */
    private val maxRetries = 5

    /**
     * Example: config.position 5 and currentPosition 4 give an offset of 1, so this item reacts
     * only when 1 is emitted. A player that is already ready reports onReady at once, because no
     * new STATE_READY callback would arrive.
     */
    private val positionObserver = Observer<Int> {
        // 距离当前选中位置的偏移量。
        val offset = config.position - listControl.currentPosition

        // 偏移量与通知值一致时，播放器预加载。
        if (it != null && offset == it) {
            if (player == null) {
                setPlayer(ChargeVideoPlayer.create(globalContext))
            }
            if (isActive()) {
                if (isReady()) { // 已经初始化好
                    listControl.onReady()
                } else { // 没有初始化。
                    preparePlayer()
                }
            }
        }
    }

    init {
        // 将SurfaceView设置为透明格式。
        config.surfaceView?.holder?.setFormat(PixelFormat.TRANSPARENT)

        // 添加生命周期监听。
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycleOwner.lifecycle.addObserver(this)
        }

        // 监听当前活动的播放器位置。
        listControl.activeLiveData.observe(lifecycleOwner) {
            // Runs in every item on each change: an inactive item drops its player and stops
            // following positions, while an active one keeps or creates a player.
            if (isActive()) {
                if (player == null) {
                    setPlayer(ChargeVideoPlayer.create(globalContext))
                }
                // LiveData ignores a repeat add of the same observer for the same owner. After a
                // removal it is added anew and receives the latest position once the owner is
                // started.
                listControl.positionLiveData.observe(lifecycleOwner, positionObserver)
            } else {
                setPlayer(null)
                listControl.positionLiveData.removeObserver(positionObserver)
            }
        }
    }

    private fun logState(state: String) {
        LogUtil.d(tag, "${listControl.currentPosition}/${config.position} ${config.url} $player $state")
    }


    /**
     * The failing player is always dropped first, so an inactive item is left with none. With
     * maxRetries 5, the pool is cleared on the second retry (5 / 2 = 2), and the sixth error
     * leaves the item without a player.
     */
    private fun retryPlayback() {
        setPlayer(null)

        // 激活状态才处理播放问题。
        if (!isActive()) {
            return
        }

        // 重试指定的重试次数后不再播放。
        ++retryCount
        if (retryCount > maxRetries) {
            return
        }
        // 清理池子中的播放器。
        if (retryCount == maxRetries / 2) {
            ChargeVideoPlayer.clearPool()
        }
        // 创建器新的播放器
        setPlayer(ChargeVideoPlayer.create(globalContext))
        // Only the current item prepares and plays again; other items just keep the new player
        // with its URL set.
        if (isCurrent()) {
            preparePlayer()
            startPlayback()
        }

    }

    /**
     * The equality guard keeps the player in use from being recycled. Listeners move from the old
     * player to the new one. The new player gets the surface, single-item looping, the configured
     * volume and the URL, so settings kept in config survive a player swap.
     */
    private fun setPlayer(newPlayer: ChargeVideoPlayer?) {
        if (player == newPlayer) {
            return
        }
        player?.apply {
            removeListener(this@ListVideoPlayer)
            config.listeners.forEach {
                removeListener(it)
            }
            // 回收旧的播放器。
            recycle()
        }
        newPlayer?.apply {
            addListener(this@ListVideoPlayer)
            config.listeners.forEach {
                addListener(it)
            }
            setVideoSurfaceView(config.surfaceView)
            repeatMode = Player.REPEAT_MODE_ONE
            volume = if (config.volumeOn) 1f else 0f
            // 设置视频地址。
            setUrl(config.url)
        }
        player = newPlayer
    }

    private fun pausePlayer() {
        player?.pause()
    }


    private fun preparePlayer() {
        // A player that is preloaded or still loading is not prepared again; an idle or ended one
        // is.
        if (!isReady() && !isBuffering()) {
            player?.prepare();
        }
    }

    private fun startPlayback() {
        if (config.autoPlay) {
            if (player == null) {
                setPlayer(ChargeVideoPlayer.create(globalContext))
            }
            preparePlayer()
            player?.play()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // Returning false after destroy leaves the message unhandled. Each case re-checks
        // isCurrent because the list may have moved during the delay.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return false
        }
        when (msg.what) {
            MSG_PLAY -> {
                if (isCurrent()) {
                    startPlayback()
                    val p = listControl.activeLiveData.value
                    // Set only when it differs, because every item's active observer reacts to
                    // each set.
                    if (p != config.position) {
                        listControl.activeLiveData.setValue(config.position)
                    }
                }
            }
            MSG_NOTIFY_STARTED -> {
                if (isCurrent()) {
                    listControl.notifyStarted()
                }
            }
        }
        return true
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> {
                logState("初始化")
            }
            Player.STATE_BUFFERING -> {
                if (isCurrent()) {
                    logState("正在加载数据")
                } else {
                    logState("正在预加载数据")
                }
            }
            Player.STATE_READY -> {
                logState("加载完成准备播放")
                // Only an active item tells ListControl it is ready; the other states are only
                // logged.
                if (isActive()) {
                    listControl.onReady()
                }
            }
            Player.STATE_ENDED -> {
                logState("结束")
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // Because the retry runs before logging, the logged player is the replacement, or null
        // once retries are used up or the item is inactive.
        retryPlayback()
        LogUtil.e(tag, "${this} ${config.position} ${config.url} $player onPlayerError ${error.message}")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            if (pendingPlay) {
                pendingPlay = false
                // If MSG_PLAY is still queued, no started notice is sent for this resume, because
                // pendingPlay has already been cleared.
                if (!handler.hasMessages(MSG_PLAY)) {
                    handler.obtainMessage(MSG_NOTIFY_STARTED)
                            .apply {
                                isAsynchronous = true
                                handler.sendMessageDelayed(this, listControl.delayMillis)
                            }
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onHostResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                onHostPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> {}
        }
    }

    fun isCurrent(): Boolean {
        return listControl.currentPosition == config.position
    }

    fun isActive(): Boolean {
        return listControl.isActive(config.position)
    }

    fun isBuffering(): Boolean {
        return player?.playbackState == Player.STATE_BUFFERING
    }

    fun isReady(): Boolean {
        return player?.playbackState == Player.STATE_READY
    }

    /**
     * Clearing queued messages stops a delayed play or started notice from firing after the pause.
     */
    fun onHostPause() {
        pendingPlay = false
        if (handler.hasMessages(MSG_PLAY)) {
            handler.removeMessages(MSG_PLAY)
        }
        if (handler.hasMessages(MSG_NOTIFY_STARTED)) {
            handler.removeMessages(MSG_NOTIFY_STARTED)
        }
        pausePlayer()
    }

    /**
     * Marks the item active at once but delays playback: 0 ms when already ready, otherwise 500 ms
     * while fast scrolling and 300 ms if not. No second MSG_PLAY is queued while one is pending.
     */
    fun onHostResume() {
        pendingPlay = true
        listControl.setActive(config.position)
        var delays = 0L
        if (!isReady()) {
            delays += if (listControl.isFastScrolling()) 500L else 300L
        }
        if (!handler.hasMessages(MSG_PLAY)) {
            handler.obtainMessage(MSG_PLAY)
                    .apply {
                        isAsynchronous = true
                        handler.sendMessageDelayed(this, delays)
                    }
        }
    }

    fun release() {
        setPlayer(null)
    }

    /**
     * 设置音量。
     */
    fun setVolume(volume: Boolean) {
        player?.volume = if (volume) 1f else 0f
        config.volumeOn = volume
    }

    /**
     * Kept in config so setPlayer attaches it to later players and detaches it from replaced ones.
     */
    fun addListener(playListener: Player.Listener) {
        player?.addListener(playListener)
        config.listeners.add(playListener)
    }

    /**
     * Turning on prepares an active item and plays it only if it is current. Turning off, or any
     * call on an inactive item, pauses.
     */
    fun updateAutoPlay(on: Boolean) {
        config.autoPlay = on
        if (on && isActive()) {
            preparePlayer()
            if (isCurrent()) {
                startPlayback()
            }
        } else {
            pausePlayer()
        }
    }

    /**
     * Per-item settings; volumeOn, autoPlay and listeners change at runtime and are read each time
     * setPlayer installs a player.
     */
    class PlayerConfig(val position: Int, val surfaceView: SurfaceView?, val url: String) {
        var volumeOn = true // 是否开启声音。
        var autoPlay = true // 是否自动播放。
        val listeners = ArrayList<Player.Listener>() // 外部添加的播放监听器
    }
}
