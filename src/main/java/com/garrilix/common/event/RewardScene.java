package com.garrilix.common.event;

/**
 * Callback types of the rewarded video (RewardSingleNewPresenter.showRewardVideo) for the guide's scenes.
 */
public final class RewardScene {

    /**
     * These are aliases, so the guide and the presenter agree by value. Change the values in
     * AnswerEvent, not here.
     */
    public static final int SIGN_IN_REWARD = AnswerEvent.SIGN_WITHDRAW;
    public static final int NEW_USER_RED_PACKET = AnswerEvent.NEW_USER_GIFT;

    private RewardScene() {
    }
}
