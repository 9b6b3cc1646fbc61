package com.garrilix.walk.dialog

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garrilix.walk.R

/**
 * The plain home dialogs: a title, a message and up to two buttons in dialog_walk_simple. Each
 * dialog fills them in [bind]; the close icon closes it and calls [onClose].
 */
abstract class SimpleDialogFragment : BaseDialogFragment() {

    protected lateinit var titleText: TextView
    protected lateinit var messageText: TextView
    protected lateinit var primaryButton: Button
    protected lateinit var secondaryButton: Button

    override fun getLayoutId(): Int = R.layout.dialog_walk_simple

    override fun initView(view: View) {
        titleText = view.findViewById(R.id.title)
        messageText = view.findViewById(R.id.tv_msg)
        primaryButton = view.findViewById(R.id.btn_primary)
        secondaryButton = view.findViewById(R.id.btn_secondary)
        closeImage = view.findViewById(R.id.closeIv)
        closeImage.setOnClickListener {
            onClose()
            closeDialog(true)
        }
        bind()
    }

    protected abstract fun bind()

    protected open fun onClose() {}

    /** Shows the second button with [text], running [action] on a tap. */
    protected fun showSecondary(text: String, action: () -> Unit) {
        secondaryButton.visibility = View.VISIBLE
        secondaryButton.text = text
        secondaryButton.setOnClickListener { action() }
    }
}
