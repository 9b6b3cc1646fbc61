package unnamed;

import android.text.TextUtils;

import com.garrilix.common.bean.AppConfigBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Holds the one app config the server sent. It is stored in SpCache as JSON, so the last config
 * is back after a restart; until any config arrives it holds the defaults.
 */
public final class AppConfigHolder {

    private static final String TAG = "AppConfigHolder";
    private static final String KEY_APP_CONFIG = "KEY_APP_CONFIG";

    /**
     * setConfig and load only ever replace this with a non-null config.
     */
    public static AppConfigBean config = new AppConfigBean();

    private AppConfigHolder() {
    }

    /** Takes the config the server sent and stores it. A null config is ignored. */
    public static void setConfig(AppConfigBean bean) {
        if (bean == null) {
            return;
        }
        config = bean;
        SpCache.INSTANCE.putString(KEY_APP_CONFIG, new Gson().toJson(bean));
    }

    /** Reads the stored config; keeps the current one when nothing readable is stored. */
    public static void load() {
        String json = SpCache.INSTANCE.getString(KEY_APP_CONFIG, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // A stored JSON null gives null here, which keeps the current config.
            AppConfigBean bean = new Gson().fromJson(json, AppConfigBean.class);
            if (bean != null) {
                config = bean;
            }
        } catch (JsonParseException e) {
            LogUtil.e(TAG, "stored config unreadable: " + e.getMessage());
        }
    }
}
