/*
 * Builds a route for the given path, attaches the optional bundle, then navigates.
 */
package com.garrilix.common.utils

import android.os.Bundle

import unnamed.Router

object RouterUtils {

    fun navigateTo(
        path: String,
        bundle: Bundle? = null,
    ) {
        Router.getInstance().build(path).with(bundle).navigation()
    }

}
