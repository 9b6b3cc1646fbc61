package com.garrilix.lqcd.ui.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * One ExoPlayer for a charging video. The charging animation uses the shared instance
 * ({@link #getInstance}); list items take players from a small pool ({@link #create}) and hand
 * them back with {@link #recycle}.
 */
public class ChargeVideoPlayer {

    private static final int POOL_CAPACITY = 3;
    private static final PlayerPool POOL = new PlayerPool(POOL_CAPACITY);
    private static ChargeVideoPlayer instance;

    private final SimpleExoPlayer player;
    private boolean released;

    private ChargeVideoPlayer(Context context) {
        // The application context keeps a player that outlives an activity from holding that
        // activity.
        player = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
    }

    /** The shared player of the charging animation; a new one after the last was released. */
    public static synchronized ChargeVideoPlayer getInstance(Context context) {
        // A released shared player is replaced, never played again.
        if (instance == null || instance.released) {
            instance = new ChargeVideoPlayer(context);
        }
        return instance;
    }

    /** A pooled player, or a new one when the pool is empty. */
    public static ChargeVideoPlayer create(Context context) {
        ChargeVideoPlayer pooled = POOL.acquire();
        // Skips players released while pooled, since they cannot play again.
        while (pooled != null && pooled.released) {
            pooled = POOL.acquire();
        }
        // An empty pool yields a fresh player, so create never returns null.
        return pooled != null ? pooled : new ChargeVideoPlayer(context);
    }

    /** Releases every pooled player. */
    public static void clearPool() {
        POOL.releaseAll();
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        player.setVideoSurfaceView(surfaceView);
    }

    public int getRepeatMode() {
        return player.getRepeatMode();
    }

    public void setRepeatMode(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    public void addListener(Player.Listener listener) {
        player.addListener(listener);
    }

    public void removeListener(Player.Listener listener) {
        player.removeListener(listener);
    }

    /** Sets the video to play: a URL, an asset:/// or file address, or a plain file path. */
    public void setUrl(String url) {
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url == null ? "" : url)));
    }

    public void prepare() {
        player.prepare();
    }

    public void play() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public float getVolume() {
        return player.getVolume();
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public void release() {
        // A second release does nothing. The flag also keeps the player from being reused by
        // getInstance or create.
        if (released) return;
        released = true;
        player.release();
    }

    /** Stops the video, detaches it from its surface and puts the player back into the pool. */
    public void recycle() {
        // A released player is never put back into the pool.
        if (released) return;
        player.stop();
        player.clearMediaItems();
        // Detached so the pooled player keeps no view of its last page.
        player.setVideoSurfaceView(null);
        POOL.recycle(this);
    }
}
