/*
 * Reports whether any network has a VPN transport and caches the answer for five minutes in
 * process-wide fields, so repeated calls skip the ConnectivityManager scan.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

object VpnChecker {
    private var lastCheckTime: Long = 0L
    private var isVpnActive = false

    private fun cacheVpnState(active: Boolean) {
        lastCheckTime = System.currentTimeMillis()
        isVpnActive = active
    }

    fun isVpnConnected(context: Context): Boolean {
        // The window is 300,000 ms; lastCheckTime starts at 0, so the first call scans.
        if (System.currentTimeMillis() - lastCheckTime <= 5 * 60 * 1000) {
            return isVpnActive
        }
        cacheVpnState(checkVpnConnected(context))
        return isVpnActive
    }


    /**
     * Checks every network from allNetworks, not just the active one, returns on the first VPN,
     * and bypasses the cache.
     */
    fun checkVpnConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks: Array<Network> = cm.allNetworks
        for (network in networks) {
            val caps = cm.getNetworkCapabilities(network)
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true
            }
        }
        return false
    }
}
