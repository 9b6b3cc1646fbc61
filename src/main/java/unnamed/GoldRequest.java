package unnamed;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

/**
 * Doubles a gold reward after its reward video: did names the reward, taskId its task.
 */
public class GoldRequest {

    private final Callback2<GoldBean> callback;
    private final NetworkClient client = new NetworkClient();

    public GoldRequest(Callback2<GoldBean> callback) {
        this.callback = callback;
    }

    public void request(String userId, String did, String taskId) {
        // Each call sends one request; the reply goes to the callback given at construction.
        client.doubleGold(userId, did, taskId, NetworkClient.of(callback));
    }
}
