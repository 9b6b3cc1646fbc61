package com.garrilix.common

/** Ids the app is registered under with outside SDKs. */
object CommonConfig {
    /** The NetEase YiDun one-tap login business id. */
    const val APP_ID = "YOUR_YIDUN_QUICKLOGIN_BUSINESS_ID"
}
