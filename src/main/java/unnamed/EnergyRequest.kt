package unnamed

import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.network.ApiClient

/**
 * 免费领能量: the energy refill offered when the player runs out (the same request the answer
 * home page makes as takeLives).
 */
class EnergyRequest {

    fun request(callback: CallbackPair<TakeLivesBean.Result?>) {
        // No parameters are sent besides the header; the callback gets the result or the failure.
        ApiClient.enqueue(ApiClient.service().getUserLives(ApiClient.header(), emptyMap()), callback)
    }
}
