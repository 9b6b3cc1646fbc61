/*
 * Starts an RtaChecker request with itself as the callback and passes the outcome to the
 * RtaListener given at construction. On success it stores the is_rta_target flag in the app config
 * before notifying the listener. On error it passes only the message on.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

class RtaTargetChecker(private var listener: RtaListener) : RtaChecker.RtaCallback<RtaIsTargetBean> {
    private val tag = RtaTargetChecker::class.java.simpleName
    private var checker = RtaChecker()

    fun checkTarget() {
        checker.check(this)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onRtaFailed(errMsg)
        LogUtil.i(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: RtaIsTargetBean?, status: Int, msg: String?) {
        LogUtil.i(tag, "status = $status msg = $msg")
        // If bean is null, false is stored, and the listener still receives the null bean.
        AppConfigHolder.config.setIs_rta_target(bean?.is_rta_target ?: false)
        listener.onRtaTarget(bean)
    }

}
