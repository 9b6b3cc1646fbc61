package unnamed

/**
 * Reports the steps of one Alipay authorisation of its presenter (type, step, relation) to the
 * event tracker, each step once; release() ends that authorisation, so the next one reports again.
 */
class AuthTracker(private val owner: AlipayAuthPresenter) {
    private val reported = HashSet<String>()

    fun report(type: String?, step: String?, relation: String?) {
        // Keyed by type and step only, so the same step with another relation is not reported
        // again. A null part appears as "null".
        if (!reported.add("$type/$step")) return
        EventTracker.getInstance().trackWithParam(owner, "alipay_auth_${type}_$step", relation ?: "")
    }

    fun release() {
        reported.clear()
    }
}
