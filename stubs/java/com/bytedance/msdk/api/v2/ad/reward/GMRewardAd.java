// Stand-in for GroMore's GMRewardAd (com.bytedance.msdk, not served by the registry): a load succeeds (callbacks posted on
// the main looper), the ad is then ready, and a show plays no video but calls show, reward verify, video complete and close.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class GMRewardAd {
    private static final String PLATFORM = "pangle";
    private static final int PLATFORM_ID = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private GMAdEcpmInfo ecpm;
    private boolean ready;
    private boolean destroyed;

    /**
     * The activity is unused here; any non-empty ad unit id with a slot loads, with no network
     * request.
     */
    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        if (TextUtils.isEmpty(adUnitId) || slot == null) {
            handler.post(() -> {
                if (!destroyed && callback != null) callback.onRewardVideoLoadFail(new AdError(40001, "no ad unit id or slot"));
            });
            return;
        }
        handler.post(() -> {
            if (destroyed) return;
            ecpm = new GMAdEcpmInfo(PLATFORM, PLATFORM_ID, adUnitId, "0", UUID.randomUUID().toString());
            ready = true;
            if (callback != null) callback.onRewardVideoAdLoad();
        });
        handler.post(() -> {
            if (!destroyed && callback != null) callback.onRewardVideoCached();
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * No player opens here: the four events always follow in this order, and click, video error
     * and skip never come.
     */
    public void showRewardAd(Activity activity) {
        if (!ready || destroyed) {
            handler.post(() -> {
                if (!destroyed && listener != null) listener.onRewardedAdShowFail(new AdError(40002, "ad not ready"));
            });
            return;
        }
        ready = false;
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onRewardedAdShow();
        });
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onRewardVerify(new RewardItem());
        });
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onVideoComplete();
        });
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onRewardedAdClosed();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public int getAdNetworkPlatformId() {
        return ecpm != null ? ecpm.getAdNetworkPlatformId() : 0;
    }

    public String getAdNetworkRitId() {
        return ecpm != null ? ecpm.getAdNetworkRitId() : "";
    }

    public String getPreEcpm() {
        return ecpm != null ? ecpm.getPreEcpm() : "";
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return ecpm != null ? Collections.singletonList(ecpm) : new ArrayList<>();
    }

    public List<String> getAdLoadInfoList() {
        List<String> infos = new ArrayList<>();
        if (ecpm != null) infos.add(ecpm.getAdNetworkPlatformName() + " " + ecpm.getAdNetworkRitId() + " loaded");
        return infos;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
