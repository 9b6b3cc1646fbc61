package unnamed

/**
 * Events of an interstitial ad shown by InterstitialAdPresenter. A screen continues its flow on
 * close (and on error, so a failed ad does not stop it).
 */
interface AdCloseCallback {
    fun onAdShow()

    fun onAdClose()

    /**
     * These two are optional and do nothing by default; every implementer must handle show and
     * close.
     */
    fun onAdError() {}

    fun onAdComplete() {}
}
