/*
 * Singleton that MusicService calls with null when it is destroyed.
 */
package com.garrilix.mvvm.music

object MusicBinderRegistry {

    fun registerBinder(binder: MusicService.MusicBinder?) {

    }
}
