// Stand-in for GroMore's GMAdSlotGDTOption (com.bytedance.msdk, not served by the registry): GDT slot options, none kept.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
