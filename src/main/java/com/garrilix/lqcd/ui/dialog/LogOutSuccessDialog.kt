/*
 * Shows a one-button notice that account cancellation succeeded, which the back key and outside
 * taps cannot close. Pressing confirm dismisses this popup and then runs the caller's callback.
 */
package com.garrilix.lqcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.lqcd.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdapterFactory

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(context: FragmentActivity, private val confirmCallback: AdapterFactory<Unit>) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        val dialog = XPopup.Builder(context)
        dialog.dismissOnBackPressed(false)
        dialog.dismissOnTouchOutside(false)
        // The true argument is XPopup's hide-cancel flag, so confirm is the only button offered.
        return dialog.asConfirm("注销成功","","","",
                { onConfirmClick(this) }, null, true, R.layout.dialog_log_out_success)
            .show()
    }

    private fun onConfirmClick(dialog: LogOutSuccessDialog) {
        dialog.dismiss()
        dialog.confirmCallback.invoke()
    }
}
