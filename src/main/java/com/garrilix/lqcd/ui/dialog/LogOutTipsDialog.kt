/*
 * Asks the user to confirm an account cancellation request, using the XPopup builder's default
 * dismissal rules. Only confirm runs the supplied callback, and it does so after this popup is
 * dismissed.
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
class LogOutTipsDialog(context: FragmentActivity, private val confirmCallback: AdapterFactory<Unit>) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        val dialog = XPopup.Builder(context)
        // Passing false keeps the cancel button, and the null cancel listener means cancel runs no
        // callback.
        return dialog.asConfirm("注销账号","您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。","","",
            { onConfirmClick(this) }, null, false, R.layout.dialog_log_out_tips)
            .show()
    }

    private fun onConfirmClick(dialog: LogOutTipsDialog) {
        dialog.dismiss()
        dialog.confirmCallback.invoke()
    }
}
