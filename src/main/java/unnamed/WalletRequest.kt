package unnamed

import com.garrilix.common.bean.tx.UserWalletBean
import com.garrilix.common.network.AnswerApi
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.NetworkClient

/**
 * Loads the wallet (balance, withdrawals by level and normal ones) for the withdrawal task sheet.
 */
class WalletRequest(private val callback: Callback2<UserWalletBean>) {

    fun load() {
        // Sends no parameters beyond ApiClient.header(); the reply reaches callback through
        // NetworkClient.of.
        val call = ApiClient.create(AnswerApi::class.java).getUserWallet(ApiClient.header(), emptyMap())
        ApiClient.enqueue(call, NetworkClient.of(callback))
    }
}
