/*
 * Android service that creates one MediaPlayer and one MusicBinder in onCreate and hands that
 * binder to every client in onBind. On destroy it stops and releases the player and clears the
 * registered binder.
 */
package com.garrilix.mvvm.music

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder

class MusicService : Service() {
    private var player: MediaPlayer? = null
    private var binder: MusicBinder? = null

    inner class MusicBinder : Binder() {

    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        player = MediaPlayer()
        binder = MusicBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The block runs only while a player exists, so stop, release and the registry reset
        // happen at most once.
        player?.apply {
            stop()
            release()
            // Inside apply this assigns the service's own field, so later code sees no player.
            player = null
            MusicBinderRegistry.registerBinder(null)
        }
    }
}
