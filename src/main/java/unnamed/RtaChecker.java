package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;
import com.garrilix.common.network.ApiCallback;
import com.garrilix.common.network.NetworkClient;

/**
 * Asks the server whether the user is a target of the RTA (real-time audience) campaign, and for
 * the rolling winners list shown next to the limited-time activity.
 */
public class RtaChecker {

    /** The reply of an RtaChecker request: the result with the server's code, or an error. */
    public interface RtaCallback<T> extends ApiCallback<T> {
    }

    private final NetworkClient client = new NetworkClient();

    /**
     * Takes a callback for RtaIsTargetBean or any supertype of it; the reply goes straight to that
     * callback.
     */
    public void check(ApiCallback<? super RtaIsTargetBean> callback) {
        client.checkRtaTarget(callback);
    }

    /**
     * The rolling winners list comes from the broadcast list request.
     */
    public void requestAnswerRollingList(ApiCallback<? super AnswerRollingBean.Result> callback) {
        client.fetchBroadcastList(callback);
    }
}
