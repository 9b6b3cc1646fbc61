/*
 * Row provider for a two-column video grid. isForViewType claims FeedItem data, createItemView
 * inflates a cell sized from the RecyclerView's width, and convert fills the cell with cover,
 * title, author, avatar and like count. setRecyclerView must be called before createItemView,
 * which uses the RecyclerView as the inflate parent and as the width source. Taps on the close
 * button go to the listener given through setClickListener, along with the bound position and
 * item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.recycler.ItemProvider;
import com.bytedance.sdk.dp.proguard.recycler.ViewHolder;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.ScreenUtils;
import com.bytedance.sdk.dp.utils.StringUtils;

/**
 * - 宫格视频 ItemProvider
 */

class GridItemProvider extends ItemProvider {

    /**
     * Half the list width minus dp2px(1f), which leaves a small gap between the two columns. With
     * a 1080 px list and dp2px(1f) equal to 3, a cell is 537 px wide.
     */
    public static int getItemWidth(int recyclerViewWidth) {
        return recyclerViewWidth / 2 - ScreenUtils.dp2px(1f);
    }

    /**
     * The cell width times a fixed ratio, truncated to int; the 537 px cell above becomes 867 px
     * tall.
     */
    public static int getItemHeight(int recyclerViewWidth) {
        return (int) (getItemWidth(recyclerViewWidth) * 1.6149733f);
    }

    private GridAdapter.OnItemClickListener clickListener;
    private RecyclerView recyclerView;

    @Override
    public boolean isForViewType(Object data, int position) {
        if (data instanceof FeedItem) {
            return true;
        }
        return false;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void convert(final ViewHolder holder, Object data, final int position) {
        // A null holder is ignored, and data that is not a FeedItem leaves the cell untouched.
        if (holder == null) {
            return;
        }
        if (data instanceof FeedItem) {
            final FeedItem feed = (FeedItem) data;

            // The cover falls back to the first image in the list. A missing author leaves both
            // name and avatar null.
            String coverUrl = feed.getCover() == null ? null : feed.getCover().getUrl();
            if (coverUrl == null && feed.getImageList() != null && !feed.getImageList().isEmpty()) {
                coverUrl = feed.getImageList().get(0).getUrl();
            }
            String name = feed.getAuthor() == null ? null : feed.getAuthor().getName();
            String avatar = feed.getAuthor() == null ? null : feed.getAuthor().getAvatarUrl();

            holder.setTag(R.id.ttdp_grid_item_layout, feed);

            holder.setVisible(R.id.ttdp_grid_item_cover, true);
            // The cover is requested at half the screen width and half the screen height,
            // independent of the measured cell size.
            holder.setImage(R.id.ttdp_grid_item_cover, coverUrl, ScreenUtils.getScreenWidth(InnerManager.getContext()) / 2, ScreenUtils.getScreenHeight(InnerManager.getContext()) / 2);

            holder.setText(R.id.ttdp_grid_item_desc, feed.getTitle());
            holder.setTextColor(R.id.ttdp_grid_item_desc, FeedConfig.getInstance().getHeaderTextSize());
            // The author name is passed through StringUtils.truncate with a limit of 12.
            holder.setText(R.id.ttdp_grid_item_author, StringUtils.truncate(name, 12));
            holder.setTextColor(R.id.ttdp_grid_item_author, FeedConfig.getInstance().getTabTextSize());
            holder.setText(R.id.ttdp_grid_item_like, StringUtils.formatCount(feed.getDiggCount(), 2) + "赞");

            holder.setImage(R.id.ttdp_grid_item_avatar, avatar, ScreenUtils.dp2px(10f), ScreenUtils.dp2px(10f));
            ScreenUtils.setViewSize(holder.getView(R.id.ttdp_grid_item_close), ScreenUtils.dp2px(20f));
            // position and feed are captured when convert runs, so a tap reports the index and
            // item from the last bind of this holder.
            holder.setOnClickListener(R.id.ttdp_grid_item_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(holder.getView(R.id.ttdp_grid_item_close), position, feed);
                }
            });
        }
    }

    @Override
    public Object createItemView() {
        // The view is inflated against the RecyclerView without attaching, so its XML layout
        // params are built for that parent.
        View itemView = LayoutInflater.from(InnerManager.getContext()).inflate(R.layout.ttdp_item_grid_video, this.recyclerView, false);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams != null) {
            int recyclerViewWidth = this.recyclerView.getWidth();
            // Before the RecyclerView is laid out its width is 0, so the cell keeps the sizes from
            // its XML layout.
            if (recyclerViewWidth > 0) {
                layoutParams.width = getItemWidth(recyclerViewWidth);
                layoutParams.height = getItemHeight(recyclerViewWidth);
            }
            itemView.setLayoutParams(layoutParams);
        }
        return itemView;
    }

    public void bindParams(DPWidgetGridParams gridParams, String category) {

    }

    public void setClickListener(GridAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
