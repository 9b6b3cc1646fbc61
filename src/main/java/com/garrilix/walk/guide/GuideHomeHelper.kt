/*
 * Runs the home screen's first-run popup chain and several one-off dialogs for a single Activity.
 * showGuide chooses between the new-user red packet dialog and posting SignInEvent. The red packet
 * dialog then leads either to a reward-video-gated claim request or straight to SignInEvent, so
 * later steps start from EventBus listeners rather than direct calls. Each public dialog method is
 * guarded by an activity liveness check and an in-memory shown flag, and builds its XPopup through
 * createPopupBuilder. Persistent once-only state is kept in SpCache keys, while
 * AppConfigHolder.config is both read and changed in place.
 */
package com.garrilix.walk.guide

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.walk.AppUpdateEvent
import com.garrilix.common.bean.walk.RedPacketBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.GuideCheckEvent
import com.garrilix.common.event.RewardScene
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.PresenterFactory
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.dialog.RandomTxDialog
import com.garrilix.walk.dialog.RedPacketDialogFragment
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog
import com.garrilix.walk.home.model.BindModel
import com.garrilix.walk.home.model.NewUserRedPacketModel
import com.garrilix.walk.home.model.SignupActivityModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import org.greenrobot.eventbus.EventBus

import unnamed.AppConfigHolder
import unnamed.Callback2
import com.garrilix.common.utils.*
import unnamed.EventTracker
import unnamed.LogUtil
import unnamed.SpCache
import unnamed.UserManager
import unnamed.isAliveOrNull

/**
 * 引导 & 弹窗逻辑统一管理
 * 处理引导首页、新人红包、签到弹窗、随机提现、限时活动等
 */
class GuideHomeHelper private constructor(activity: Activity) {

    /**
     * Each dialog method checks isAliveOrNull before dereferencing this with !!, and the private
     * setter keeps changes inside the class.
     */
    var activity: Activity? = activity
        private set

    private val tag = "GuideHomeHelper"

    /**
     * Bound to the main looper, so the delayed new-user dialog runs on the UI thread whichever
     * thread called showGuide.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * These flags live only as long as this instance and block repeat showings within it;
     * once-only state across launches is held in the SpCache keys. The withdraw-success and reward
     * red packet dialogs have no such flag.
     */
    private var guideShown = false
    private var newUserDialogShown = false
    private var signInDialogShown = false
    private var randomTxDialogShown = false
    private var limitedActivityDialogShown = false

    /**
     * Instances come from this factory, which is built on the private constructor reference.
     */
    companion object : PresenterFactory<GuideHomeHelper, Activity>(::GuideHomeHelper) {

        /**
         * The key defaults to false, so a fresh install shows the guide. It becomes true only when
         * the limited activity dialog is cancelled or played.
         */
        fun shouldShowGuide(): Boolean {
            return !SpCache.getBoolean("KEY_WALK_HOME_SHOW_GUIDE", false)
        }
    }

    // ============================ 引导相关 ============================

    fun showGuide() {
        // Set before any other work so a repeated call neither registers events twice nor
        // schedules a second delayed dialog.
        if (guideShown) return
        guideShown = true

        GuideMainUtils.registerEvents()

        val userData = AppConfigHolder.config.userData
        // The red packet dialog is offered only when userData exists, isNew is nonzero and no
        // claim has succeeded yet. For example, isNew = 1 with KEY_NEW_USER_RED unset shows it,
        // but isNew = 1 with the key true goes straight to SignInEvent.
        val showNewUserDialog =
            (userData != null && userData.isNew != 0) && !SpCache.getBoolean("KEY_NEW_USER_RED", false)

        if (showNewUserDialog) {
            // The delayed callback still fires if the activity has died; showNewUserDialog's
            // liveness check then drops it.
            EventTracker.instance.track(AppConfig.PAGE_WALK_HOME, "count_show_new_user_red")
            // 延迟后重新读取配置中的用户数据
            handler.postDelayed({ this.showNewUserDialog(AppConfigHolder.config.userData) }, 400L)
        } else {
            // SignInEvent is also posted at every end of the red packet flow, so the sign-in step
            // follows whichever branch runs.
            EventBus.getDefault().post(SignInEvent(true))
        }
    }

    fun onDestroy() {
        release()
    }

    // ============================ 弹窗入口 ============================

    /** 随机提现弹窗 */
    fun showRandomTxDialog(block: (Int) -> Unit) {
        if (!activity.isAliveOrNull() || randomTxDialogShown) return
        randomTxDialogShown = true

        // The counter grows only when the guards pass and it survives restarts. For example, a
        // stored 2 becomes 3 before the dialog appears.
        val count = SpCache.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
        SpCache.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", count + 1)

        val builder = createPopupBuilder(activity!!).apply {
            // The width leaves 56dp across both sides. If dp2px(56) returns 168, a 1080-pixel
            // screen gives 912.
            popupWidth(ScreenUtils.getScreenWidth(activity!!) - ScreenUtils.dp2px(56))
        }

        val dialog = RandomTxDialog(activity!!, block)
        builder.asCustom(dialog)
        dialog.show()
    }

    /** 签到弹窗; the dialog chain shows it once, a tap on the header's 签到 ([fromTap]) each time. */
    fun showSignInDialog(
        data: SignInDataHomeBean?,
        fromTap: Boolean = false,
        block: (Int) -> Unit
    ) {
        // When data is null the method returns without calling block, so the caller receives no
        // result.
        if (!activity.isAliveOrNull() || data == null || (signInDialogShown && !fromTap)) return
        signInDialogShown = true

        LogUtil.d("NewUserToAds ", "---显示首页签到弹窗---")

        val builder = createPopupBuilder(activity!!).apply {
            ᐌ(0)
            popupWidth(ScreenUtils.getScreenWidth(activity!!))
        }

        val dialog = KNewSignInTaskDialog(
            activity = activity!!,
            item = data,
            callback = { item ->
                LogUtil.d("NewUserToAds ", "---点击首页签到弹窗 签到按钮---")
                when {
                    // The order of cases matters. When data.bind_ali is false, the caller gets 1
                    // before any reward. An item with jlsp_num above 0 must first finish a reward
                    // video, and any other item submits directly. Note that bind_ali is read from
                    // the outer data, not the tapped item.
                    !data.bind_ali -> block.invoke(1)
                    (item?.jlsp_num ?: 0) > 0 -> {
                        // The reward presenter is obtained through its factory for this activity.
                        // submitSignInGold runs only from success(), so an unfinished video leaves
                        // block uncalled.
                        RewardSingleNewPresenter.factory.getInstance(activity!!).apply {
                            withForceShow(true)
                        }.showRewardVideo(
                            activity!!,
                            RewardScene.SIGN_IN_REWARD,
                            object : RewardSingleNewPresenter.SuccessCallback {
                                override fun success() {
                                    submitSignInGold(item, block)
                                }
                            }
                        )
                    }
                    else -> submitSignInGold(item, block)
                }
            },
            cancelCallback = {
                LogUtil.d("NewUserToAds ", "---关闭首页签到弹窗---")
                block.invoke(0)
            }
        )

        builder.asCustom(dialog)
        dialog.show()
    }

    /** 限时活动提示 */
    fun showLimitedActivityDialog(
        launcher: ActivityResultLauncher<Intent>?
    ) {
        if (!activity.isAliveOrNull() || limitedActivityDialogShown) return
        // Unlike the sign-in dialog, this one has no tap override and shows at most once per
        // helper.
        limitedActivityDialogShown = true

        val builder = createPopupBuilder(activity!!).apply {
            ᐌ(0)
            popupWidth(ScreenUtils.getScreenWidth(activity!!))
        }

        val dialog = LimitedActivityDialog(
            activity!!,
            object : LimitedActivityDialog.Callback2 {
                override fun onCancel() {
                    // Cancel and play both store the guide key, so shouldShowGuide returns false
                    // afterwards. onClose does not store it.
                    SpCache.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                    if (GuideMainUtils.shouldShowMainGuide()) {
                        EventBus.getDefault().post(GuideCheckEvent(true))
                    }
                }

                override fun onPlay() {
                    SpCache.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                    SignupActivityModel(object : Callback2<SignupActivityBean.Result?> {
                        override fun onSuccess(data: SignupActivityBean.Result?, position: Int) {
                            // Any value other than the string "0" counts as success, including
                            // null. So "1" launches AnswerQYActivity, while "0" shows the failure
                            // toast.
                            if (data != null && data.bm_is_success != "0") {
                                // This updates only the in-memory config, and the safe calls skip
                                // it when config or userData is null.
                                AppConfigHolder.config?.userData?.bmCgStatus = 2
                                // With a null launcher nothing is launched, but guideFlag is still
                                // set.
                                launcher?.launch(
                                    Intent(activity, AnswerQYActivity::class.java)
                                )
                                GuideMainUtils.guideFlag = true
                            } else {
                                ToastUtils.show("报名失败!")
                            }
                        }

                        override fun onFailure(msg: String?, type: Int) {
                            ToastUtils.show("报名失败!")
                        }
                    }).request()
                }

                override fun onClose() {
                    // Despite the callback's name, this opens the rules page in WebActivity. A
                    // null or empty link shows a toast instead.
                    val url = AppConfigHolder.config?.ctivity_rules_link
                    if (!TextUtils.isEmpty(url)) {
                        val intent = Intent(activity!!, WebActivity::class.java).putExtras(
                            bundleOf(
                                "web_url" to url,
                                "web_titlebar_bg_is_alpha" to true
                            )
                        )
                        activity!!.startActivity(intent)
                    } else {
                        ToastUtils.show("暂无链接")
                    }
                }
            }
        )

        builder.asCustom(dialog)
        dialog.show()
    }

    // ============================ 内部私有方法 ============================

    private fun createPopupBuilder(activity: Activity): XPopup.Builder {
        // This is shared by every dialog here. Because back press and outside touches do not
        // dismiss, each popup closes only through its own buttons and callbacks.
        return XPopup.Builder(activity).apply {
            popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            ໂ(false)
            dismissOnBackPressed(false)
            ᓶ(true)
            ᆮ(false)
            ߚ(false)
            dismissOnTouchOutside(false)
        }
    }

    private fun showNewUserDialog(userData: AppConfigBean.UserDataBean) {
        if (!activity.isAliveOrNull() || newUserDialogShown) return
        // This is the only path that sets newUserDialogShown, which is checked again here because
        // the call arrives 400ms after showGuide.
        newUserDialogShown = true

        LogUtil.d("NewUserToAds ", "---显示新人红包弹窗---")

        val builder = createPopupBuilder(activity!!).apply {
            popupWidth(ScreenUtils.getScreenWidth(activity!!))
        }

        val dialog = KNewUserRedPacketDialog(
            activity!!,
            userData
        ) { index ->
            if (index == 1) {
                // When isVideo_close is true, the claim request is sent without a reward video.
                if (userData.isVideo_close) {
                    requestNewUserRedPacket()
                } else {
                    LogUtil.d("NewUserToAds ", "---显示新人红包弹窗，激励视频---")
                    RewardSingleNewPresenter.factory.getInstance(activity!!).apply {
                        withForceShow(true)
                    }.showRewardVideo(activity!!, RewardScene.NEW_USER_RED_PACKET, object : RewardSingleNewPresenter.SuccessCallback {
                        override fun success() {
                            requestNewUserRedPacket()
                        }
                    })
                }
            } else {
                LogUtil.d("NewUserToAds ", "---关闭新人红包弹窗---")
                // AppUpdateEvent is posted only when nuser_double_red_packet equals 0, and always
                // before SignInEvent.
                if (0 == AppConfigHolder.config.nuser_double_red_packet) {
                    EventBus.getDefault().post(AppUpdateEvent(true, ""))
                }
                EventBus.getDefault().post(SignInEvent(true))
            }
        }

        builder.asCustom(dialog)
        dialog.show()
        // This clears the in-memory new-user state as soon as the dialog shows, so a later
        // showGuide in this process skips the red packet branch even if no claim succeeds. Only
        // KEY_NEW_USER_RED persists a claim.
        AppConfigHolder.config.newConfig = false
        if (AppConfigHolder.config.userData != null) {
            AppConfigHolder.config.userData.isNew = 0
        }
    }

    private fun showWithdrawSuccessDialog(result: WithdrawResult?, block: (Int) -> Unit) {
        // This has no shown flag, so every successful sign-in submission opens a new dialog.
        if (!activity.isAliveOrNull() || result == null) return

        val builder = createPopupBuilder(activity!!).apply {
            // The width leaves 40dp across both sides, which is narrower than the random withdraw
            // dialog's 56dp.
            popupWidth(ScreenUtils.getScreenWidth(activity!!) - ScreenUtils.dp2px(40))
        }

        val dialog = KNewTxSuccessDialog(activity!!, result, block)
        builder.asCustom(dialog)
        dialog.show()
    }

    private fun submitSignInGold(item: SignInDataHomeBean.DailyGold?, block: (Int) -> Unit) {
        // A null item returns without calling block.
        if (item == null) return

        // The request sends the user id, the item's money as a string, the item's type and the
        // fixed value "2", with empty strings elsewhere.
        BindModel(object : Callback2<WithdrawResult?> {
            override fun onSuccess(result: WithdrawResult?, position: Int) {
                // A null result shows nothing and calls no block. Otherwise payType 2 and calendar
                // reminder are set before the dialog reads the result.
                result?.let {
                    it.payType = 2
                    it.showCalendarRemind = true
                    showWithdrawSuccessDialog(it, block)
                }
            }

            override fun onFailure(msg: String?, type: Int) {
                // On failure the caller gets 1, the same code used when bind_ali is false.
                block.invoke(1)
            }
        }).bind(
            UserManager.getInstance().userId,
            item.money.toString(),
            "",
            item.type,
            "",
            "2"
        )
    }

    private fun showNewUserRedPacketDialog(bean: RedPacketBean) {
        if (!activity.isAliveOrNull()) return

        LogUtil.d("NewUserToAds ", "---新用户获得奖励，红包弹窗---")

        val fragment = RedPacketDialogFragment.newInstance()
        // The unchecked cast requires the host activity to be a FragmentActivity.
        fragment.show((activity!! as FragmentActivity).supportFragmentManager, "RedPacketDialog", bean)
        // Dismissal refreshes the home main position and then continues the chain with
        // SignInEvent.
        fragment.setOnDismissListener {
            EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            EventBus.getDefault().post(SignInEvent(true))
        }
    }

    private fun requestNewUserRedPacket() {
        NewUserRedPacketModel(object : Callback2<RedPacketBean> {
            override fun onSuccess(bean: RedPacketBean?, position: Int) {
                // A null bean stops the chain, because neither the dialog nor SignInEvent follows.
                if (bean == null) return
                // The key is stored before the dialog is shown, so the claim counts even if the
                // activity has died by then.
                SpCache.putBoolean("KEY_NEW_USER_RED", true)
                LogUtil.e(tag, "did = ${bean.did} gold = ${bean.hongbao_gold}")
                showNewUserRedPacketDialog(bean)
            }

            override fun onFailure(errMsg: String, code: Int) {
                LogUtil.e(tag, "errMsg = $errMsg")
                // The key stays unset after a failure, so a later launch can offer the claim again
                // if isNew is still nonzero.
                EventBus.getDefault().post(SignInEvent(true))
            }
        }).request(UserManager.getInstance().userId)
    }
}
