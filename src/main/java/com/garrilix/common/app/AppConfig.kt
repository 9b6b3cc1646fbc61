package com.garrilix.common.app

import android.app.Application
import android.content.pm.ApplicationInfo
import unnamed.AppConfigHolder
import unnamed.UserManager

/**
 * App-wide settings and run-time state: the application context, the flags screens set while an
 * ad or an outside flow (WeChat, Alipay, captcha) is running, and the switches read from the
 * server config. The Application calls [init] once at start.
 */
object AppConfig {

    /** Event page tags passed as the first argument of EventTracker calls. */
    const val PAGE_WALK_HOME = "walk_home"
    const val EVENT_PAGE = "event_page"
    const val loginPage = "login_page"

    /** The application context; set by [init]. */
    lateinit var appContext: Application

    /** A rewarded video is on screen. */
    var rewardShowing = false

    /** A rewarded video has started and its reward is not settled yet. */
    var rewardPlaying = false

    /** Where the running rewarded video was started from. */
    var rewardType = 0

    private var leaveApp = false
    private var dialogShowing = false
    private var adScene = 0
    private var appForeground = false

    /**
     * appContext is lateinit and throws if it is read before this runs, so init must come before
     * any other use of this object.
     */
    fun init(app: Application) {
        appContext = app
        // The MVVM library keeps its own application context, set here to the same app.
        me.hgj.jetpackmvvm.base.appContext = app
        AppConfigHolder.load()
        // Only activities created after this call are tracked, so init has to run before the first
        // activity is created.
        app.registerActivityLifecycleCallbacks(AppTaskHelper.instance)
    }

    /**
     * Set before the app hands the user to an outside flow (WeChat or Alipay auth, captcha, the
     * login page) and cleared when the flow ends.
     */
    fun setLeaveApp(leave: Boolean) {
        leaveApp = leave
    }

    fun isLeaveApp(): Boolean = leaveApp

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    fun setAdScene(scene: Int) {
        adScene = scene
    }

    fun setAppForeground(foreground: Boolean) {
        appForeground = foreground
    }

    /** Logged in means a login token is stored. */
    fun isLoggedIn(): Boolean = UserManager.getInstance().isLogin

    fun getUserId(): String = UserManager.getInstance().userId

    /**
     * Follows the debuggable flag of the installed package and needs init first.
     */
    fun isDebug(): Boolean = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The user gets no banner, feed or express ads. */
    fun isAdFree(): Boolean = AppConfigHolder.config.isAdFree

    /** Close buttons of reward dialogs appear only after a delay. */
    fun shouldDelayClose(): Boolean = AppConfigHolder.config.isDelayClose

    /** The charge tab shows the charging-video grid instead of the evaluation list. */
    fun isGridLayout(): Boolean = AppConfigHolder.config.isGridLayout

    /** The video detail page shows its feature buttons. */
    fun isFeatureEnabled(): Boolean = AppConfigHolder.config.isFeatureEnabled

    /** The login page asks the user to accept the agreements first. */
    fun isProtocolRequired(): Boolean = AppConfigHolder.config.isProtocolRequired

    /** Reads the stored server config again. */
    fun reload() {
        // The is... getters above read the held config on every call, so they see the reloaded
        // values at once.
        AppConfigHolder.load()
    }
}
