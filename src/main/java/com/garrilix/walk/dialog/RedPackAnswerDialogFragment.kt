package com.garrilix.walk.dialog

/** The floating red packet: watch a video to put it into the balance, or leave it. */
class RedPackAnswerDialogFragment : SimpleDialogFragment() {

    /**
     * onConfirm follows the video button; onClose follows this dialog's onClose.
     */
    interface OnAnswerListener {
        fun onConfirm()
        fun onClose()
    }

    private var listener: OnAnswerListener? = null

    companion object {
        fun newInstance(): RedPackAnswerDialogFragment = RedPackAnswerDialogFragment()
    }

    fun setOnAnswerListener(listener: OnAnswerListener) {
        this.listener = listener
    }

    override fun bind() {
        titleText.text = "零钱红包"
        messageText.text = "看视频领取红包，直接存入零钱"
        primaryButton.text = "看视频领取"
        primaryButton.setOnClickListener {
            // Closes first, then confirms, so the listener can open the video over a closed
            // dialog.
            closeDialog(true)
            listener?.onConfirm()
        }
    }

    override fun onClose() {
        listener?.onClose()
    }
}
