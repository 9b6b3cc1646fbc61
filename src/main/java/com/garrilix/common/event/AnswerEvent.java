package com.garrilix.common.event;

/**
 * A gold/reward result posted on the EventBus, and the position codes that reward videos, WeChat binds and task
 * lists are tagged with. A reward video carries its position to the end and the result event hands it back, so
 * every subscriber compares the position with the one it set; positions that name one scene share a value.
 */
public class AnswerEvent {

    // ---- reward-video positions of the walk (home) screens ----
    /** Zero-threshold red packet result dialog (type 23001). */
    public static final int POSITION = 1;
    /**
     * Positions within one group must stay distinct, because subscribers match by equality. A new
     * position may reuse a value only for the same scene.
     */
    public static final int HOME_RTA_WITHDRAW = 2;
    public static final int POSITION_FLOATING_HB = 3;
    /** Zero-threshold red packet doubled: the event carries the did to double. */
    public static final int POSITION_DOUBLE_REWARD = 4;
    public static final int POSITION_ANSWER_GOLD = 5;
    public static final int ALI_BIND_ROLL_BACK_CODE = 6;
    public static final int WECHAT_BIND_ROLL_BACK_CODE = 7;
    public static final int POSITION_SIGN_IN = 8;
    public static final int POSITION_CONTINUE_TASK = 9;
    public static final int POSITION_WECHAT = 10;
    public static final int LOGIN_WECHAT_POSITION = 11;
    public static final int REWARD = 12;
    public static final int TYPE_LIMIT_SQHB = 13;

    // ---- reward-video positions of the answer screens ----
    public static final int DOUBLE_REWARD = 20;
    public static final int START_LOTTERY = 21;
    public static final int FAST_PASS = 22;
    public static final int RED_PACK_VIDEO = 23;
    public static final int AD_PASS = 24;
    /** Senior sign-in of the answer home. */
    public static final int ANSWER_SIGN = 25;
    /** Sign-in of the idiom challenge. */
    public static final int SIGN_IN = 26;
    public static final int APPLY_WITHDRAW = 27;
    /** Reward video of the withdraw-task sheet. */
    public static final int TYPE_WITHDRAW_AD = 28;
    public static final int WITHDRAW_TYPE = 29;
    public static final int AD_NEXT = 30;
    public static final int AD_REVIVE = 31;

    // ---- WeChat bind / message-auth positions (compared as strings) ----
    public static final int AUTH_POSITION = 40;
    public static final int wxBindPosition = 41;
    public static final int POSITION_TX = 42;

    // ---- module names of the reward reports; the same scene as a position above shares its value ----
    public static final int AD_REWARD = POSITION_ANSWER_GOLD;
    public static final int ZERO_THRESHOLD_DOUBLE = POSITION_DOUBLE_REWARD;
    public static final int HOME_FLOAT_RED_PACK = POSITION_FLOATING_HB;
    public static final int LOTTERY_ENERGY_DOUBLE = DOUBLE_REWARD;
    public static final int LOTTERY_BUTTON = START_LOTTERY;
    public static final int ADVANCED_SIGN_IN = ANSWER_SIGN;
    public static final int THOUSAND_SIGN_IN = SIGN_IN;
    public static final int WITHDRAW_VIDEO_TASK_POPUP = TYPE_WITHDRAW_AD;
    /**
     * Module names from here on have their own values, 50..63, clear of every position above.
     */
    public static final int FLIP_CARD = 50;
    public static final int NEW_USER_DOUBLE = 51;
    public static final int WITHDRAW_PAGE = 52;
    public static final int WITHDRAW_PAGE_ALT = 53;
    public static final int CRAZY_QUIZ_KING = 54;
    public static final int IDIOM_EARN = 55;
    public static final int HUNDRED_CASH_DAILY = 56;
    public static final int RANDOM_WITHDRAW_POPUP = 57;
    public static final int WITHDRAW_RANDOM_BANNER = 58;
    public static final int WITHDRAW_RANDOM_SIGN_IN = 59;
    public static final int THOUSAND_SKIP_AD = 60;
    public static final int THOUSAND_QUIZ_RED_PACK = 61;
    public static final int CLASSIC_QUIZ_RED_PACK = 62;
    public static final int FAST_WITHDRAW_POPUP = 63;

    // ---- callback types of the rewarded-video presenter ----
    public static final int SIGN_WITHDRAW = 8000;
    public static final int NEW_USER_GIFT = 11000;

    // ---- task-list kinds given to the task binders ----
    public static final int TYPE_HOME = 0;
    public static final int ANSWER_TYPE = 1;

    private final boolean success;
    private final String type;
    private final int position;
    private final String sourceId;
    /**
     * These three extras default to "" rather than null. Only a poster that needs one sets it, for
     * example did for POSITION_DOUBLE_REWARD.
     */
    private String did = "";
    private String taskId = "";
    private String pkgName = "";

    /**
     * @param type     what paid the gold, e.g. "ad"
     * @param position the position the reward was started with
     * @param sourceId id of the task or item the gold came from
     */
    public AnswerEvent(boolean success, String type, int position, String sourceId) {
        // The constructor fields are final. Extras are added through setters after construction.
        this.success = success;
        this.type = type;
        this.position = position;
        this.sourceId = sourceId;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
