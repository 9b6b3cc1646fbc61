/*
 * Holds idle ChargeVideoPlayers as a stack: recycle pushes to the head and acquire polls the head.
 * The most recently recycled player is reused first, and acquire returns null when the pool is
 * empty.
 */
package com.garrilix.lqcd.ui.player

import java.util.LinkedList

class PlayerPool(private var capacity: Int) {
    private val players = LinkedList<ChargeVideoPlayer>()

    /**
     * 回收播放器。
     */
    fun recycle(player: ChargeVideoPlayer) {
        when {
            // When full, the recycled player itself is not kept but released, along with entries
            // above capacity.
            players.size >= capacity -> {
                // Example: with capacity 2 and 2 stored, a new player is released, the removal
                // range is empty, and a garbage collection is then requested.
                if (!players.contains(player)) player.release()
                (0 until (players.size - capacity)).forEach { _ ->
                    players.removeFirstOrNull()?.release()
                }
                Runtime.getRuntime().gc()
            }
            players.contains(player) -> return
            else -> players.push(player)
        }
    }

    /**
     * 获取一个播放器。
     */
    fun acquire(): ChargeVideoPlayer? {
        return players.poll()
    }

    /**
     * 释放所有的播放器
     */
    fun releaseAll() {
        players.forEach {
            it.release()
        }
        players.clear()
    }
}
