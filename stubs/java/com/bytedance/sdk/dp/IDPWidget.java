// Stand-in for the ByteDance content SDK's IDPWidget (com.bytedance.sdk.dp, not served by the registry): a widget that
// hands out a fragment to embed and can be destroyed.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
