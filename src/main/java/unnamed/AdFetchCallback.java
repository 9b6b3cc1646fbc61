package unnamed;

import com.garrilix.common.bean.TAAdBean;

/**
 * Results of a TuiA ad fetch and of its show/click reports (AdModel).
 */
public interface AdFetchCallback {

    void onFetchSuccess(TAAdBean bean, String ext);

    /**
     * errMsg is an int; AdModel passes the error code in both arguments.
     */
    void onFetchFail(String errCode, int errMsg);

    void onReportClickSuccess();

    void onReportClickFail();

    void onReportShowSuccess();

    void onReportShowFail();
}
