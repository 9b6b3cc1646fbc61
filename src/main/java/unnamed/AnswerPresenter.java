package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;

/**
 * What the answer result overlay (AnswerDoneView) hands to its page: the energy rules link, the
 * out-of-energy notice, the energy ad, opening one of the result red packets (by index).
 */
public interface AnswerPresenter {

    void openLifeUrl(String url);

    void showNoLife(LiveBean live);

    void showLifeAd();

    /**
     * The red packet index is passed as text.
     */
    void openRedPackage(String index);
}
