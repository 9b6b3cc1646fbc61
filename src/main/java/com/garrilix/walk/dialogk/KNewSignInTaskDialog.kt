/*
 * Shows a centered popup with the daily sign-in rewards in a four-column grid, a sign-in reminder
 * switch and a sign-in button. In onCreate the entry flagged is_today becomes selectedGold, every
 * entry is given that day through setToday, the last entry gets itemType 1, and the list goes to
 * the adapter. The button's image depends on selectedGold's jlsp_num. A click passes selectedGold
 * to callback only while it is still is_today, and closing calls cancelCallback; both then
 * dismiss.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.SignInDataHomeBean.DailyGold
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.WalkUtils
import com.garrilix.walk.widget.SmallTrackSwitch
import com.garrilix.common.utils.ScreenUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog(
    private val activity: Activity,
    private val item: SignInDataHomeBean,
    private val callback: (DailyGold) -> Unit,
    private val cancelCallback: () -> Unit,
) : BaseCenterPopupView(activity) {

    private val itemAdapter: SignInTaskNewAdapter by lazy { SignInTaskNewAdapter() }
    /**
     * Stays null when the list is empty or no entry is flagged is_today, so a sign-in click does
     * nothing and the button shows the plain image.
     */
    private var selectedGold: DailyGold? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_sign_in_task_k
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)?.let {
            val sts = it
            sts.setShowText(false)
            // The switch is set from the stored preference before its listener is attached, so
            // this initial assignment never reaches onSwitchChanged.
            sts.isChecked = WalkUtils.isSignRemindOn(activity)
            sts.setOnCheckedChangeListener { compoundButton, isChecked ->
                onSwitchChanged(
                    sts, compoundButton, isChecked
                )
            }
        }


        findViewById<RecyclerView>(R.id.signInRv)?.let {
            it.addItemDecoration(
                GridSpacingItemDecoration(
                    4, ScreenUtils.dp2px(4), ScreenUtils.dp2px(10), false
                )
            )
            it.adapter = itemAdapter
        }
        if (item.daily_gold.isNotEmpty()) {
            // If several entries are flagged is_today the last one wins; day stays 0 when none is.
            var day = 0
            item.daily_gold.forEach {
                if (it.is_today) {
                    day = it.day
                    selectedGold = it
                }
            }
            // Every entry receives the same day value, including 0 when no entry is today.
            item.daily_gold.forEach {
                it.setToday(day)
            }
            // Safe only because of the isNotEmpty check: with 7 entries, index 6 gets itemType 1.
            item.daily_gold[item.daily_gold.size - 1].itemType = 1
            itemAdapter.setList(item.daily_gold)
        }

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(::onCloseClick)
        findViewById<ImageView>(R.id.signInBtn)?.let {
            it.animation = AnimationUtils.loadAnimation(
                activity, R.anim.dialog_double_btn_anim
            )

            // A missing selection counts as 0, so the plain image is used.
            if ((selectedGold?.jlsp_num ?: 0) > 0) {
                it.setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                it.setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }
            it.setOnClickListener(::onSignInClick)
        }
    }

    private fun onSignInClick(view: View) {
        selectedGold?.let {
            if (it.is_today) {
                EventTracker.getInstance().trackEvent(activity, "homepage_sign_click")
                callback.invoke(it)
                dismiss()
            }
        }
    }

    private fun onCloseClick(view: View) {
        cancelCallback()
        dismiss()
    }

    private fun onSwitchChanged(sts: SmallTrackSwitch, button: CompoundButton, z: Boolean) {
        // Returning when the new value already matches the stored state stops the re-entry caused
        // by the reset below, which fires this listener again only if saving did not change the
        // stored state.
        if (z == WalkUtils.isSignRemindOn(activity)) {
            return
        }

        if (z) {
            EventTracker.getInstance().trackEvent(AppConfig, "homepg_signbegin_click")
        }
        WalkUtils().saveSignRemind(39321, activity, z)
        // Re-syncs the switch to whatever was actually stored.
        sts.isChecked = WalkUtils.isSignRemindOn(activity)
    }
}
