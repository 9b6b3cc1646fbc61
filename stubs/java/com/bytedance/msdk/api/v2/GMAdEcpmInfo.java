// Stand-in for GroMore's ecpm info (com.bytedance.msdk, not served by the registry): which network filled an ad, at what price.
package com.bytedance.msdk.api.v2;

public class GMAdEcpmInfo {
    private final String adNetworkPlatformName;
    private final int adNetworkPlatformId;
    private final String adNetworkRitId;
    private final String preEcpm;
    private final String requestId;

    public GMAdEcpmInfo(String adNetworkPlatformName, int adNetworkPlatformId, String adNetworkRitId, String preEcpm, String requestId) {
        this.adNetworkPlatformName = adNetworkPlatformName;
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
        this.requestId = requestId;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkPlatformName;
    }

    /**
     * Fixed here: empty custom name, level tag and error text; bidding type 1.
     */
    public String getCustomAdNetworkPlatformName() {
        return "";
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }

    public int getReqBiddingType() {
        return 1;
    }
}
