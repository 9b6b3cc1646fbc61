// Stand-in for the ByteDance content SDK's draw-video widget (com.bytedance.sdk.dp, not served by the registry): its
// fragment shows only a short text saying the content feed is not available here.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DPDrawWidget implements IDPWidget {
    private Fragment fragment = new UnavailableFragment();

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void destroy() {
        fragment = null;
    }

    public static class UnavailableFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("内容视频暂不可用 (content feed not available here)");
            return text;
        }
    }
}
