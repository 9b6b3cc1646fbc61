package unnamed

/** The two buttons of the update prompt: update now, or close it. */
interface UpdateDialogListener {
    fun onConfirm()

    /**
     * Close always dismisses the prompt, even for a forced update.
     */
    fun onClose()
}
