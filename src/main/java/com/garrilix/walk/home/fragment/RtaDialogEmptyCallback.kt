/*
 * Zero-argument callback that does nothing when invoked.
 */
package com.garrilix.walk.home.fragment

internal object RtaDialogEmptyCallback : () -> Unit {
    override fun invoke() {}
}
