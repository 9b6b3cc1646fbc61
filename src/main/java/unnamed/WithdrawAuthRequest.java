package unnamed;

import com.garrilix.common.network.NetworkClient;

/**
 * Verifies the user's phone with the tokens of the one-tap login before a withdrawal. Success is
 * reported with code NetworkClient.PHONE_VERIFIED (211).
 */
public class WithdrawAuthRequest {

    private final Callback2<Object> callback;
    private final NetworkClient client = new NetworkClient();

    /**
     * Takes a raw Callback2 of any type; the unchecked cast lets NetworkClient.of take it as
     * Callback2<Object>.
     */
    @SuppressWarnings("unchecked")
    public WithdrawAuthRequest(Callback2 callback) {
        this.callback = (Callback2<Object>) callback;
    }

    public void request(String userId, String token, String accessToken) {
        client.verifyPhone(userId, token, accessToken, NetworkClient.of(callback));
    }
}
