// Stand-in for GroMore's GMAdSlotBaiduOption (com.bytedance.msdk, not served by the registry): Baidu slot options, none kept.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
