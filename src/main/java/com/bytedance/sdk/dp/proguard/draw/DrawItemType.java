package com.bytedance.sdk.dp.proguard.draw;

/**
 * Records the kind of ad or banner seen at an index. initIndex stores nothing, so only the type
 * code is kept.
 */
class DrawItemType {
    private int type;

    /**
     * ofVideoAd gives 1871, ofNativeAd gives 1870 and ofBanner gives 49.
     */
    public static DrawItemType ofVideoAd(int index) {
        DrawItemType drawItemType = new DrawItemType();
        drawItemType.initIndex(index);
        drawItemType.setVideoAdType();
        return drawItemType;
    }

    public static DrawItemType ofNativeAd(int index) {
        DrawItemType drawItemType = new DrawItemType();
        drawItemType.initIndex(index);
        drawItemType.setNativeAdType();
        return drawItemType;
    }

    public static DrawItemType ofBanner(int index) {
        DrawItemType drawItemType = new DrawItemType();
        drawItemType.initIndex(index);
        drawItemType.setBannerType();
        return drawItemType;
    }

    public int getType() {
        return type;
    }

    public void setBannerType() {
        this.type = 49;
    }

    public void setNativeAdType() {
        this.type = 1870;
    }

    public void setVideoAdType() {
        this.type = 1871;
    }

    public void initIndex(int index) {

    }
}
