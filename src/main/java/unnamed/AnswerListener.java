package unnamed;

/**
 * What the answer result overlay (AnswerDoneView) asks its page for: fresh user info, opening
 * the top red packet, going on to the next question.
 */
public interface AnswerListener {

    void requestUserInfo();

    void openTopRedPackage();

    void onNextClick();

    /** Loads the next question; afterAd is true when an ad was shown first (AD_NEXT, AD_REVIVE). */
    void loadNextQuestion(boolean afterAd);
}
