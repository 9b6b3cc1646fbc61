package com.garrilix.common.bean.ccy;

/**
 * Chengyu/answer: the outcome of a submitted level.
 * <p>
 * level_rate_start of level_rate_end levels are done towards the next lucky red packet (equal:
 * the packet is due, unless isQuestion_red_record says it was taken); withdraw_rate_start of
 * withdraw_rate_end towards the next level withdrawal; level_video_switch 1: the packet needs a
 * video. isFinishCg: the 千元 challenge reached its last level with this answer.
 */
public class AnswerResultBean {

    private boolean isRight;
    private boolean isFinishCg;
    /**
     * For example, start 3 and end 5 mean two more levels to the packet; at 5 of 5 it is due
     * unless isQuestion_red_record is set.
     */
    private int level_rate_start;
    private int level_rate_end;
    private int withdraw_rate_start;
    /**
     * Read the same way, e.g. 1 of 4 levels towards the next withdrawal.
     */
    private int withdraw_rate_end;
    private boolean isQuestion_red_record;
    private int level_video_switch;
    private String withdraw_rule_msg = "";
    /**
     * Null when the reply carries no energy.
     */
    private LiveBean user_live;

    public boolean isRight() {
        return isRight;
    }

    public boolean isFinishCg() {
        return isFinishCg;
    }

    public int getLevel_rate_start() {
        return level_rate_start;
    }

    public int getLevel_rate_end() {
        return level_rate_end;
    }

    public int getWithdraw_rate_start() {
        return withdraw_rate_start;
    }

    public int getWithdraw_rate_end() {
        return withdraw_rate_end;
    }

    public boolean isQuestion_red_record() {
        return isQuestion_red_record;
    }

    public int getLevel_video_switch() {
        return level_video_switch;
    }

    public String getWithdraw_rule_msg() {
        return withdraw_rule_msg;
    }

    public LiveBean getUser_live() {
        return user_live;
    }
}
