package com.garrilix.common.network

/**
 * A screen whose failed load can be started again, e.g. from the retry button of its error view.
 */
interface Retryable {
    /**
     * Starts the failed load over. Each tap on retry calls it again.
     */
    fun retry()
}
