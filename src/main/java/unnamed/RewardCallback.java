package unnamed;

/**
 * The gold a video-page reward circle will give, formatted for display.
 */
public interface RewardCallback {

    void onGoldReady(String gold);
}
