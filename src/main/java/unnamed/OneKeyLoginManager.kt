/*
 * Wraps the NetEase QuickLogin one-tap login SDK behind a lazily created singleton.
 * initAndPrefetch must run first. It initialises the SDK, installs a UI config whose handler
 * closes the auth page and fires the given callback, and starts number prefetching. A successful
 * prefetch sets the flag that onePassLogin checks. onePassLogin passes either a token and access
 * code or two empty strings to its callback.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.CommonConfig
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.garrilix.common.utils.ToastUtils

class OneKeyLoginManager private constructor() {

    /**
     * Stays null until initAndPrefetch runs, so every safe call made before then does nothing.
     */
    private var quickLogin: QuickLogin? = null

    /**
     * 预取号成功标识
     */
    private var prefetched = false

    private val tag = OneKeyLoginManager::class.java.simpleName

    /**
     * 初始化并预取号
     */
    fun initAndPrefetch(activity: Activity, callback: () -> Unit) {
        // 初始化一键登录SDK
        quickLogin = QuickLogin.getInstance()
        // Init comes before setUnifyUiConfig and prefetchMobileNumber, which act on the
        // initialised SDK.
        quickLogin?.init(activity, CommonConfig.APP_ID)
        // 设置UI适配
        quickLogin?.setUnifyUiConfig(UnifyUiFactory.build(activity) { _, _ ->
            // 关闭当前授权页
            quickLogin?.quitActivity()

            //callback
            callback.invoke()
        })

        // 执行预取号
        quickLogin?.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                ToastUtils.show(tag, "预取号成功")
                Log.d("一键登录预取号成功", "$YDToken  $mobileNumber")
                // Only success sets the flag, and nothing resets it. After a failure, onePassLogin
                // takes its fallback branch.
                prefetched = true
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                ToastUtils.show(tag, "预取号失败")
                Log.d("一键登录预取号失败", "$YDToken  $msg")
            }
        })
    }

    /**
     *  一键登入
     */
    fun onePassLogin(callback: (String, String) -> Unit) {
        // 预取号成功后才发起一键登录
        if (prefetched) {
            quickLogin?.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    ToastUtils.show(tag, "onGetTokenSuccess")
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "")
                    // The callback receives real values only when both are non-empty. Otherwise it
                    // gets "", "", the same as the error path, so callers need just one emptiness
                    // check.
                    if (!TextUtils.isEmpty(YDToken) && !TextUtils.isEmpty(accessCode))
                        callback.invoke(YDToken, accessCode)
                    else callback.invoke("", "")
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    ToastUtils.show(tag, "onGetTokenError YDToken==$YDToken,msg==$msg")
                    Log.d("一键登录失败", "$YDToken  $msg")
                    quickLogin?.quitActivity()
                    callback.invoke("", "")
                }

                // Cancelling never invokes the callback, so the caller receives no result.
                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "")
                }
            })
        } else {
            // Without a prefetched number the SDK login is skipped and the caller gets empty
            // strings right away.
            quickLogin?.quitActivity()
            callback.invoke("", "")
        }
    }

    companion object {
        private var instance: OneKeyLoginManager? = null


        /**
         * 实例不存在时创建
         */
        private fun ensureInstance(): OneKeyLoginManager? {
            // ensureInstance is not synchronized itself. It is reached only through the
            // synchronized getInstance, so concurrent callers share a single instance.
            if (instance == null) instance = OneKeyLoginManager()
            return instance
        }

        /**
         * 外界读取的方法
         */
        @Synchronized
        fun getInstance(): OneKeyLoginManager {
            // The assertion cannot fail, because ensureInstance assigns instance before returning
            // it.
            return ensureInstance()!!
        }
    }
}
