package unnamed;

/**
 * A reward progress circle filled up.
 */
public interface RewardListener {

    void onReward();
}
