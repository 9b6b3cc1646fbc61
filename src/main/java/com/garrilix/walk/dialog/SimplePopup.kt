package com.garrilix.walk.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.walk.R

/**
 * The plain home popups (XPopup): a title, a message and up to two buttons in dialog_walk_simple.
 * Each popup fills them in [bind]; the close icon dismisses it and calls [onClose].
 */
abstract class SimplePopup(context: Context) : BaseCenterPopupView(context) {

    protected lateinit var titleText: TextView
    protected lateinit var messageText: TextView
    protected lateinit var primaryButton: Button

    override fun getImplLayoutId(): Int = R.layout.dialog_walk_simple

    override fun onCreate() {
        super.onCreate()
        titleText = findViewById(R.id.title)
        messageText = findViewById(R.id.tv_msg)
        primaryButton = findViewById(R.id.btn_primary)
        findViewById<View>(R.id.closeIv).setOnClickListener {
            dismiss()
            onClose()
        }
        bind()
    }

    protected abstract fun bind()

    protected open fun onClose() {}

    protected fun showSecondary(text: String, action: () -> Unit) {
        val button = findViewById<Button>(R.id.btn_secondary)
        button.visibility = View.VISIBLE
        button.text = text
        button.setOnClickListener { action() }
    }
}
