package com.garrilix.common.dialog

import android.content.Context
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred popup asking one question (title) with a cancel and a confirm button. Either button closes it
 * first and then calls its listener.
 */
class ConfirmDialog(
    context: Context,
    private val title: String,
    private val cancelText: String,
    private val confirmText: String,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit
) : CenterPopupView(context) {

    /**
     * This layout must hold tv_confirm_title, tv_confirm_cancel and tv_confirm_ok. A missing id
     * just leaves that part unset, because each lookup uses ?.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_common_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_confirm_title)?.text = title
        findViewById<TextView>(R.id.tv_confirm_cancel)?.apply {
            text = cancelText
            setOnClickListener {
                // Both buttons dismiss first and call the listener afterwards, so the listener
                // runs once the popup has already been told to close.
                dismiss()
                onCancel()
            }
        }
        findViewById<TextView>(R.id.tv_confirm_ok)?.apply {
            text = confirmText
            setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
    }
}
