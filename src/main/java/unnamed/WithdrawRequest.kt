package unnamed

import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.network.AnswerApi
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.NetworkClient

/**
 * Withdraws one rule of the wallet. prepay "1" only checks it (a reply with prepay "1" says it
 * may go on), "2" pays out; payType "1" WeChat, "2" Alipay. Server errors reach onFailure with
 * their code (11007 account blocked, 11004 daily limit).
 */
class WithdrawRequest(private val callback: Callback2<UserWithdrawResultBean>) {

    /**
     * prepay and payType are sent as given; nothing here checks them against "1" or "2".
     */
    fun request(userId: String?, withdrawId: String, prepay: String, payType: String) {
        // A null userId is sent as an empty string, so the key is always present.
        val params = mapOf(
            "user_id" to (userId ?: ""),
            "withdraw_id" to withdrawId,
            "prepay" to prepay,
            "pay_type" to payType
        )
        val call = ApiClient.create(AnswerApi::class.java).withdraw(ApiClient.header(), params)
        ApiClient.enqueue(call, NetworkClient.of(callback))
    }
}
