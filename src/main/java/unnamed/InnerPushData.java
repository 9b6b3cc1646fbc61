/*
 * Data behind an in-app push card for one feed item. The constructor builds a tracker under the
 * item's category with the push label, and enterDetail opens the player for that item, logs the
 * enter event and reports the scene.
 */
package unnamed;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;

/**
 * 应用内推送数据
 */
public class InnerPushData extends BaseNativeData {

    private final DPWidgetInnerPushParams pushParams;
    private final EventTracker tracker;


    public InnerPushData(FeedItem feed, String category, DPWidgetInnerPushParams pushParams) {
        super(feed, category);
        this.pushParams = pushParams;
        this.tracker = new EventTracker(null, this.mCategory, "inapp_push", null);
    }

    /**
     * Does nothing without an item. Otherwise it launches through startForPush, logs, then tracks,
     * in that order. pushParams is used without a null check, so it must be non-null.
     */
    @Override
    public void enterDetail() {
        if (this.mFeed == null) {
            return;
        }
        DPDrawPlayActivity.startForPush(this.mFeed,
                PlaySourceInfo.getInstance().getSourceId(),
                PlaySourceInfo.getInstance().getSourceName(),
                this.pushParams.mScene,
                this.pushParams.mListener,
                this.pushParams.mAdListener);
        ComponentLogger.logEnter(
                "video_inner_push",
                this.pushParams.mComponentPosition,
                this.pushParams.mScene,
                this.mFeed,
                null);
        tracker.trackScene(this.pushParams.mScene);
    }


}
