package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * The hundred-yuan activity: how many users take part and the rows the dialog scrolls through.
 */
public class BaiYuanListBean {
    /**
     * An Integer that can be null; unboxing it to int then throws NullPointerException.
     */
    private Integer totalNum;
    /**
     * Null when absent.
     */
    private List<RollData> rollData;

    public Integer getTotalNum() {
        return totalNum;
    }

    public List<RollData> getRollData() {
        return rollData;
    }

    /** One scrolling row: an avatar and a line of text. */
    public static class RollData {
        private String touxiang;
        private String text;

        public String getTouxiang() {
            return touxiang;
        }

        public String getText() {
            return text;
        }
    }
}
