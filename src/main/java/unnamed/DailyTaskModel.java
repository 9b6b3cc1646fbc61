package unnamed;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.network.ApiClient;
import com.garrilix.common.network.NetworkClient;

import java.util.HashMap;

/**
 * The daily withdrawal task (每日任务提现): how many steps of it are done and whether today's
 * money was taken.
 */
public class DailyTaskModel {

    private final Callback2<DailyTaskResultBean.Result> callback;

    public DailyTaskModel(Callback2<DailyTaskResultBean.Result> callback) {
        this.callback = callback;
    }

    public void load() {
        ApiClient.enqueue(ApiClient.service().getDailyWithdrawInfo(ApiClient.header(), new HashMap<>()),
                NetworkClient.of(callback));
    }
}
