package com.garrilix.common.bean.ccy;

import com.garrilix.common.bean.UserProfileBean;

/**
 * Chengyu/question: the current level with everything the idiom page shows around it. The rates
 * mean the same as in AnswerResultBean.
 */
public class QuestionIdiomBean {

    /**
     * questions, live, cgInfo and user_profile get no defaults and are null when the reply leaves
     * them out.
     */
    private QuestionsBean questions;
    private LiveBean live;
    private IdiomCGInfoBean cgInfo;
    private int level_rate_start;
    private int level_rate_end;
    private int withdraw_rate_start;
    private int withdraw_rate_end;
    private int level_video_switch;
    /**
     * Read through isQuestion_red_record(), named after the field as it stands.
     */
    private boolean isQuestion_red_record;
    private int remove_red_num;
    /**
     * Money as text; "0" when absent.
     */
    private String withdrawal_limit = "0";
    /**
     * "" when the reply has no link.
     */
    private String ti_li_url = "";
    private UserProfileBean user_profile;

    public QuestionsBean getQuestions() {
        return questions;
    }

    public LiveBean getLive() {
        return live;
    }

    /**
     * Lets the page put in a newer LiveBean without loading the whole question again.
     */
    public void setLive(LiveBean live) {
        this.live = live;
    }

    public IdiomCGInfoBean getCgInfo() {
        return cgInfo;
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

    public int getLevel_video_switch() {
        return level_video_switch;
    }

    public boolean isQuestion_red_record() {
        return isQuestion_red_record;
    }

    public int getRemove_red_num() {
        return remove_red_num;
    }

    /**
     * Writable, unlike the other counts of this reply.
     */
    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public String getWithdrawal_limit() {
        return withdrawal_limit;
    }

    public void setWithdrawal_limit(String withdrawal_limit) {
        this.withdrawal_limit = withdrawal_limit;
    }

    public String getTi_li_url() {
        return ti_li_url;
    }

    public UserProfileBean getUser_profile() {
        return user_profile;
    }
}
