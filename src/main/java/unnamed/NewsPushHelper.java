/*
 * Opens the news detail screen for the group id carried by a push. A null params object or an
 * empty group id is only logged, and the method returns without launching.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.host.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.host.core.bunewsdetail.NewsDetailBuilder;
import com.bytedance.sdk.dp.utils.LG;

/**
 * 根据 push 的 group_id 打开资讯详情页
 */

public class NewsPushHelper {
    private static final String TAG = "PushHelper";

    public static void jumpToNews(DPWidgetNewsParams params) {
        if (params == null) {
            LG.e(TAG, "push error1: DPWidgetNewsParams=null");
            return;
        }
        if (TextUtils.isEmpty(params.mPushGroupId)) {
            LG.e(TAG, "push error2: group_id=null");
            return;
        }
        LG.e(TAG, "push news jump successful: " + params.mPushGroupId);
        NewsDetailBuilder builder = NewsDetailBuilder.getInstance();
        // The builder comes from a static accessor, so each value the launch needs is set here
        // explicitly: pushed off with 0, no extra, and the channel category, group id and params.
        builder.setPushed(false, 0L);
        builder.setCategory(params.mChannelCategory);
        builder.setExtra(null);
        builder.setGroupId(params.mPushGroupId);
        builder.setNewsParams(params);
        DPNewsDetailActivity.launch(builder);
    }
}
