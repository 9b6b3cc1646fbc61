package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.RedPacketBean

/** The new user's red packet, paid in gold; closing it runs the dismiss listener. */
class RedPacketDialogFragment : SimpleDialogFragment() {

    private var bean: RedPacketBean? = null
    private var onDismissed: (() -> Unit)? = null

    companion object {
        fun newInstance(): RedPacketDialogFragment = RedPacketDialogFragment()
    }

    fun show(manager: FragmentManager, tag: String, bean: RedPacketBean) {
        this.bean = bean
        // did is taken from the bean, so the base dialog knows which reward a doubling video would
        // double.
        this.did = bean.did
        show(manager, tag)
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissed = listener
        // Also set as the base dismiss listener, so it runs on every dismiss, whatever closed the
        // dialog.
        setDismissListener(listener)
    }

    override fun bind() {
        titleText.text = "新人红包"
        // A null bean or a null hongbao_gold shows "+0 金币".
        messageText.text = "+${bean?.hongbao_gold ?: 0} 金币"
        primaryButton.text = "开心收下"
        primaryButton.setOnClickListener { closeDialog(true) }
    }
}
