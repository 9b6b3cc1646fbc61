package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;

/**
 * The answer of the RTA target check (RtaTargetChecker): the server's verdict, or the failure
 * message.
 */
public interface RtaListener {

    void onRtaTarget(RtaIsTargetBean bean);

    /**
     * Called when the check gives no verdict; msg says why.
     */
    void onRtaFailed(String msg);
}
