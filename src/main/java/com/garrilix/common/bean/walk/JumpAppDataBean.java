package com.garrilix.common.bean.walk;

/**
 * An app the home header offers for download: logo, texts, package, download link and whether it
 * is listed in the stores of the main phone brands.
 */
public class JumpAppDataBean {
    private String logo;
    private String btn_text;
    private String desc;
    private String pkg_name;
    /**
     * There is no fallback; getDown_link returns null when the field is absent.
     */
    private String down_link;
    /**
     * An Integer, so a missing id stays null rather than 0.
     */
    private Integer yd_app_id;
    /**
     * Boxed Booleans: null means the value was not sent and is not the same as false; using one
     * directly as a condition throws on null.
     */
    private Boolean online_xiaomi;
    private Boolean online_huawei;
    private Boolean online_oppo;
    private Boolean online_vivo;

    public String getLogo() {
        return logo;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getDesc() {
        return desc;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public String getDown_link() {
        return down_link;
    }

    public Integer getYd_app_id() {
        return yd_app_id;
    }

    public Boolean getOnline_xiaomi() {
        return online_xiaomi;
    }

    public Boolean getOnline_huawei() {
        return online_huawei;
    }

    public Boolean getOnline_oppo() {
        return online_oppo;
    }

    public Boolean getOnline_vivo() {
        return online_vivo;
    }
}
