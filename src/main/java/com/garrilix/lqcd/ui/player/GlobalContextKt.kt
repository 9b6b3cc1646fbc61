/*
 * Exposes AppConfig.appContext as a top-level value used when creating players.
 */
package com.garrilix.lqcd.ui.player

import com.garrilix.common.app.AppConfig

val globalContext = AppConfig.appContext
