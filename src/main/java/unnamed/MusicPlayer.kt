package unnamed

import android.media.MediaPlayer
import com.garrilix.common.app.AppConfig

/**
 * The background music of the challenge home. It plays, looping, only while the music setting
 * (KEY_OPEN_ANSWER_MUSIC, on by default) is on; the tune is the asset [ASSET] (the page stays
 * silent when the build carries no such asset).
 */
object MusicPlayer {

    private const val ASSET = "answer_music.mp3"

    private var player: MediaPlayer? = null

    @JvmStatic
    fun start() {
        if (!SpCache.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return
        // Created once and kept; while the asset is missing this returns each time and player
        // stays null.
        val current = player ?: create() ?: return
        player = current
        if (!current.isPlaying) current.start()
    }

    @JvmStatic
    fun stop() {
        player?.let {
            // Pauses rather than releases, so the next start resumes where it stopped.
            if (it.isPlaying) it.pause()
        }
    }

    private fun create(): MediaPlayer? = try {
        // The asset descriptor may close once setDataSource has returned.
        AppConfig.appContext.assets.openFd(ASSET).use { fd ->
            MediaPlayer().apply {
                setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                isLooping = true
                prepare()
            }
        }
    } catch (e: Exception) {
        null
    }
}
