package unnamed;

/**
 * What the old wallet view (UserWalletView) asks its host to do: load the wallet, verify the
 * phone, withdraw a rule, check or report the captcha, bind WeChat. The host answers through the
 * view's onWalletLoaded, onWithdrawSuccess, onCaptcha... methods.
 */
public interface WalletCallback {

    /**
     * Asks for the wallet again; the host answers through onWalletLoaded.
     */
    void refreshWallet();

    /** The phone and the SMS code (or the one-pass login token and access code). */
    void submitAuth(String phone, String code);

    /** The rule's withdraw id and the step: "1" check, "2" pay out. */
    void requestWithdrawal(String withdrawId, String status);

    /** The captcha's validate token and the rule's captcha id. */
    void verifyCaptcha(String validate, String captchaId);

    /** The captcha failed or was closed without a token. */
    void onCaptchaFail();

    /**
     * Takes no arguments; the host starts the binding itself.
     */
    void bindWechat();
}
