// Stand-in for GroMore's GMMediationAdSdk (com.bytedance.msdk, not served by the registry): the mediation config counts as
// loaded at once; a registered callback is told so on the main looper unless it is unregistered first.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> pending = new ArrayList<>();

    private GMMediationAdSdk() {
    }

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null) return;
        synchronized (pending) {
            pending.add(callback);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean registered;
            synchronized (pending) {
                registered = pending.remove(callback);
            }
            if (registered) callback.configLoad();
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        synchronized (pending) {
            pending.remove(callback);
        }
    }
}
