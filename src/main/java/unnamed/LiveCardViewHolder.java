/*
 * Binds a feed item into a list slot that holds one live card. Each bind fills the item's frame
 * with the view from a uec2 instance, feeds that instance the item's raw JSON, and sizes the slot
 * to the list width. A posted block runs while recyclerView.ฏ() is true, and setInit(false) is
 * then called.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.bulivecard.LiveCardRecyclerView;
import com.bytedance.sdk.dp.host.core.bulivecard.uec2;
import com.bytedance.sdk.dp.proguard.adapter.a;
import com.bytedance.sdk.dp.proguard.template.b;
import com.bytedance.sdk.dp.proguard.template.u13d2;
import com.bytedance.sdk.dp.utils.u1894;

import org.json.JSONException;

public class LiveCardViewHolder extends u13d2<FeedItem> {

    private LiveCardRecyclerView recyclerView;
    private uec2 liveCardView;

    public LiveCardViewHolder(FeedItem dpWidgetVideoCard, LiveCardRecyclerView dpWidgetVideoCardRecyclerView) {
        super(dpWidgetVideoCard);
        this.recyclerView = dpWidgetVideoCardRecyclerView;
    }

    @Override
    public void ಢ(b holder) {
        FrameLayout frameLayout = (FrameLayout) holder.ᐌ(R.id.ttdp_live_card_item_frame);
        holder.ഩ(R.id.ttdp_live_card_item_frame, ᐌ);
        // An empty frame gets a new uec2 built from the list context. Otherwise the existing child
        // is passed to uec2.Ꮢ and the frame is cleared before re-adding, which keeps a single
        // child for this check on the next bind.
        if (frameLayout.getChildCount() == 0) {
            liveCardView = uec2.ᐌ(recyclerView.getContext(), 1, 3);
            requestLiveCard();
            if (liveCardView.ฏ() != null) {
                frameLayout.addView(liveCardView.ฏ());
            }
        } else {
            liveCardView = uec2.Ꮢ(frameLayout.getChildAt(0));
            frameLayout.removeAllViews();
            requestLiveCard();
            if (liveCardView.ฏ() != null) {
                frameLayout.addView(liveCardView.ฏ());
            }
        }

        if (recyclerView.ฏ()) {
            // Deferred via post; it is skipped if by then the adapter is gone or the ໂ check on
            // this item view fails.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.getAdapter() == null) {
                        return;
                    }
                    if (!recyclerView.ໂ(holder.itemView)) {
                        return;
                    }
                    recyclerView.ಢ(((a) recyclerView.getAdapter()).Ꮢ(ᐌ));
                }
            });
            recyclerView.setInit(false);
        }

    }

    @Override
    public void ໂ(b holder) {
        super.ໂ(holder);
        liveCardView = null;
    }

    @Override
    public int ᐌ() {
        return R.layout.ttdp_item_live_card;
    }

    @Override
    public void Ꮢ(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            int recyclerViewWidth = recyclerView.getWidth();
            // Width is applied only once the list has been measured; before that, the params are
            // set back unchanged.
            if (recyclerViewWidth > 0) {
                params.width = recyclerViewWidth;
                params.height = params.width - u1894.ᐌ(6.0F);
            }
            view.setLayoutParams(params);
        }
    }


    private void requestLiveCard() {
        // request_id defaults to an empty string when absent, so raw JSON without that key sends
        // "" for both id arguments.
        String requestId = "";
        try {
            requestId = ᐌ.getRawData().getString("request_id");
        } catch (JSONException e) {
        }
        liveCardView.ᬙ(ᐌ.getRawData().toString(), "live_channel", requestId, requestId, false, false, false);
    }
}
