// Stand-in for GroMore's GMSettingConfigCallback (com.bytedance.msdk, not served by the registry): called once the mediation config is there.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
