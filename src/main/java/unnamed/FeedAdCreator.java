/*
 * Ad factory that wraps the given ad data in a FeedAdItem, ignoring the draw flag, scene and
 * listener.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class FeedAdCreator implements AdCreator {
    @Override
    public AdItem createAd(boolean isDraw, int scene, AdData data, IDPAdListener adListener) {
        return new FeedAdItem(data);
    }
}
