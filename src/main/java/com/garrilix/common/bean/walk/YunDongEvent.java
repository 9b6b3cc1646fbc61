package com.garrilix.common.bean.walk;

/**
 * A step-page reward slot was tapped (showVideo false) or its reward video finished (showVideo
 * true, with the ad's ecpm); position tells which slot.
 */
public class YunDongEvent {
    /** The lucky red packet slot. */
    public static final int POSITION_RED = 1;
    /** The step reward button. */
    public static final int POSITION_STEP = 2;
    /** The zero-threshold red packet slot. */
    public static final int POSITION_MONEY_RED = 3;

    private final String taskId;
    private final boolean showVideo;
    private final int position;
    /**
     * ecpm is kept as text, so it must be parsed before any arithmetic.
     */
    private final String ecpm;

    public YunDongEvent(String taskId, boolean showVideo, int position) {
        // Without an ad, ecpm defaults to the string "0", not null or empty.
        this(taskId, showVideo, position, "0");
    }

    /**
     * position is not checked against the three constants.
     */
    public YunDongEvent(String taskId, boolean showVideo, int position, String ecpm) {
        this.taskId = taskId;
        this.showVideo = showVideo;
        this.position = position;
        this.ecpm = ecpm;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public int getPosition() {
        return position;
    }

    public String getEcpm() {
        return ecpm;
    }
}
