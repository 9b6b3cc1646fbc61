package unnamed

import android.text.TextUtils

/**
 * A null or empty native code gives the plain native card, and so does a native code equal to the
 * draw code.
 */
object AdCodeUtils {

    /**
     * A native ad in the draw feed is the coupon card when the widget has a native ad code of its
     * own, set apart from the draw ad code; otherwise it is the plain native ad card.
     */
    @JvmStatic
    fun isCouponAdCode(adCodeId: String?, nativeAdCodeId: String?): Boolean =
        !TextUtils.isEmpty(nativeAdCodeId) && !TextUtils.equals(adCodeId, nativeAdCodeId)
}
