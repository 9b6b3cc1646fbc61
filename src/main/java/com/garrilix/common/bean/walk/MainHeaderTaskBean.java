package com.garrilix.common.bean.walk;

/**
 * One of the (up to three) reward slots of the home header. type is "gold", "lmkhb" (zero-
 * threshold red packet) or "zfblxj" (Alipay cash); times is the cooldown in seconds, remain_num
 * the claims left today, jlsp_num the reward videos the slot asks for.
 */
public class MainHeaderTaskBean {
    private String task_id;
    private String name;
    private String type;
    private int times;
    /**
     * An Integer, so a missing count stays null; unboxing that null into an int throws.
     */
    private Integer remain_num;
    private int jlsp_num;

    public String getTask_id() {
        return task_id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getTimes() {
        return times;
    }

    /**
     * times is writable, so the cooldown can be counted down in place; no floor at 0 is applied.
     */
    public void setTimes(int times) {
        this.times = times;
    }

    public Integer getRemain_num() {
        return remain_num;
    }

    public int getJlsp_num() {
        return jlsp_num;
    }
}
