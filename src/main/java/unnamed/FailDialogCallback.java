package unnamed;

/** The withdraw-failure dialog's "try again" button. */
public interface FailDialogCallback {
    /**
     * Called on each tap of the try-again button.
     */
    void onRetry();
}
