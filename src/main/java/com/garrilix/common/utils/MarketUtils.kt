package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ToastUtils

object MarketUtils {

    /**
     * 跳转到应用市场（兼容 ZTE、HUAWEI、VIVO、OPPO、XIAOMI、360 等）
     * @param context 跳转失败时用于打开备用链接
     * @param appPkg 应用包名
     * @param marketPkg 跳转失败时打开的备用链接
     */
    @JvmStatic
    fun jumpToMarket(context: Context, appPkg: String, marketPkg: String?) {
        try {
            // An empty package name shows a toast and stops before any intent is built; the return
            // is inside the try, so the fallback branch is not reached.
            if (TextUtils.isEmpty(appPkg)) {
                ToastUtils.show("包名不能为空")
                return
            }

            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
                // 若从非 Activity context 调用，需要加 FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Null means no brand branch matched, so the intent has no package and the system
            // picks any handler for the market scheme; otherwise only element 0, the package name,
            // is applied.
            val pair=resolveMarketTarget()
            pair?.let {
                intent.setPackage(it[0])
            }
            // When the pinned package is not installed, startActivity throws
            // ActivityNotFoundException, which is handled by the catch below.
            AppConfig.appContext.startActivity(intent)
        } catch (e: Exception) {
            Log.d("MarketUtils", "jump fail reason:${e.localizedMessage}")
            e.printStackTrace()
            if (BrandChecker.isOppo()) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=$appPkg")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 配置跳转方式
                    setPackage("com.heytap.market")
                }
                AppConfig.appContext.startActivity(intent)
            } else {
                // Every other brand opens the caller's fallback link with the given context; a
                // null link is passed as an empty string.
                AppInstallUtils.openLink(context,marketPkg?:"")
            }
        }
    }

    /**
     * 根据当前品牌决定要尝试的市场包名与目标 Activity
     */
    private fun resolveMarketTarget(): Array<String?>? {
        // [包名, Activity类名]
        val result = arrayOfNulls<String>(2)

        // Branches are tested from top to bottom, and the first brand check that holds wins; each
        // branch fills both slots.
        when {
            BrandChecker.isXiaomi() -> {
                result[0] = "com.xiaomi.market"
                result[1] = "com.xiaomi.market.ui.AppDetailActivity"
            }
            BrandChecker.isHuawei() -> {
                result[0] = "com.huawei.appmarket"
                result[1] = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity"
            }
            BrandChecker.isOppo() -> {
                result[0] = "com.oppo.market"
                result[1] = "a.a.a.aoz"
            }
            BrandChecker.isVivo() -> {
                result[0] = "com.bbk.appstore"
                result[1] = "com.bbk.appstore.ui.AppStoreTabActivity"
            }
            BrandChecker.isZte() -> {
                result[0] = "zte.com.market"
                result[1] = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity"
            }
            BrandChecker.isCoolpad() -> {
                result[0] = "com.coolapk.market"
                result[1] = "com.coolapk.market.activity.AppViewActivity"
            }
            BrandChecker.is360() -> {
                result[0] = "com.qihoo.appstore"
                result[1] = "com.qihoo.appstore.distribute.SearchDistributionActivity"
            }
        }

        // With no match, result[0] stays null, isEmpty reports true, and the caller gets null
        // instead of a half-filled array.
        return if (TextUtils.isEmpty(result[0])) null else result
    }
}
