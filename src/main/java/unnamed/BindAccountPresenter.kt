package unnamed

import android.app.Activity
import com.garrilix.walk.home.presenter.WechatBindPresenter

/**
 * Binds the user's WeChat account for a withdrawal: [startBind] opens WeChat's authorisation
 * (the position comes back with the code in BindWXEvent), [verifyCode] exchanges the returned code
 * and binds the account; the view hears onBindSuccess / showBindError.
 */
class BindAccountPresenter(activity: Activity, view: BindView) {

    private val wechat = WechatBindPresenter(activity, view)

    fun startBind(position: String) {
        wechat.sendAuthRequest(position)
    }

    fun verifyCode(code: String?) {
        // A null or empty code is dropped without telling the view.
        if (!code.isNullOrEmpty()) {
            wechat.requestAccessToken(code)
        }
    }
}
