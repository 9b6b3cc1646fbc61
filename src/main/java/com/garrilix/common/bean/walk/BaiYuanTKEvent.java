package com.garrilix.common.bean.walk;

/**
 * The hundred-yuan activity list arrived; the home page shows it in a dialog.
 */
public class BaiYuanTKEvent {
    /**
     * Holds the bean passed in, not a copy.
     */
    private final BaiYuanListBean data;

    public BaiYuanTKEvent(BaiYuanListBean data) {
        this.data = data;
    }

    public BaiYuanListBean getData() {
        return data;
    }
}
