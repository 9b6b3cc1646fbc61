/*
 * Single-card banner that shows one feed item's cover, title and like count, or an empty
 * placeholder when no item is given; tapping either state opens the full-screen player. create or
 * setData stores the item, params and a new tracker, then calls bindViews, which reads params for
 * corner radii, title placement, fonts and colours. A click starts the player, logs an enter event
 * and calls notifyClick, which reports the scene to the tracker and the click to the host
 * listener. Attaching to a window reports a show event.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.DPCornerFrameLayout;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.ScreenUtils;
import com.bytedance.sdk.dp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频 Banner 视图
 */
class BannerView extends FrameLayout {

    /**
     * Null switches bindViews to the placeholder and suppresses the group_id callbacks in
     * notifyClick and onAttachedToWindow.
     */
    @Nullable
    private FeedItem feed;
    /**
     * Host-supplied styling and callbacks. bindViews and both click handlers dereference it
     * directly, so setData must run before binding.
     */
    private DPWidgetBannerParams params;
    /**
     * Replaced with a fresh tracker on every setData call.
     */
    private EventTracker tracker;
    private String category;

    public BannerView(@NonNull Context context) {
        super(context);
        this.initView();
    }

    /**
     * Inflates the banner layout as children of this FrameLayout, using InnerManager's context
     * instead of the one passed to the constructor.
     */
    private void initView() {
        View.inflate(InnerManager.getContext(), R.layout.ttdp_banner_view, this);
    }

    private void bindViews() {
        DPCornerFrameLayout container = (DPCornerFrameLayout) findViewById(R.id.ttdp_banner_layout);
        FrameLayout emptyLayout = (FrameLayout) findViewById(R.id.ttdp_banner_empty_view);
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.ttdp_banner_content_container);
        // Each corner radius is converted from dp to pixels. If anything throws, such as a null
        // radius array, the exception is printed and the container keeps its existing corners.
        try {
            float[] rds = new float[this.params.mRadius.length];
            for (int i = 0; i < params.mRadius.length; i++) {
                rds[i] = ScreenUtils.dp2px(params.mRadius[i]);
            }
            container.setRadius(rds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no item, only the placeholder is shown and given a click listener. The player opens
        // with a null item, and the content setup below is skipped.
        if (this.feed == null) {
            emptyLayout.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
            emptyLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DPDrawPlayActivity.start(null,
                            PlaySourceInfo.getInstance().getSourceId(),
                            PlaySourceInfo.getInstance().getSourceName(),
                            params.mScene,
                            params.mListener,
                            params.mAdListener);
                    // feed is null in this branch, so notifyClick only reports the scene to the
                    // tracker and never calls the host's onDPClick.
                    notifyClick();
                    ComponentLogger.logEnter(
                            "video_banner",
                            params.mComponentPosition,
                            params.mScene,
                            null,
                            null);
                }
            });
            return;
        }

        emptyLayout.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);

        ImageView cover = (ImageView) findViewById(R.id.ttdp_banner_cover);
        // The cover URL falls back to the first entry of the image list. If both are missing, the
        // loader receives null.
        String url = this.feed.getCover() == null ? null : this.feed.getCover().getUrl();
        if (url == null && this.feed.getImageList() != null && !this.feed.getImageList().isEmpty()) {
            url = this.feed.getImageList().get(0).getUrl();
        }
        ImageRequest request = ImageLoader.with(InnerManager.getContext()).load(url);
        request.tag("draw_video");
        // RGB_565 drops alpha and uses two bytes per pixel instead of four for ARGB_8888.
        request.config(Bitmap.Config.RGB_565);
        request.centerCrop();
        request.disableAnimation();
        request.into(cover);

        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.ttdp_banner_title_layout);
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        // A title gravity of 2 pins the title strip to the parent's bottom; any other value pins
        // it to the top. In both branches the gradient starts with the first colour at the pinned
        // edge and fades to fully transparent.
        if (params.mTitleGravity == 2) {
            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {0xB3000000, 0x00000000});
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            titleLayout.setBackgroundDrawable(gradientDrawable);
        } else {
            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {0xB3000000, 0x00000000});
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            titleLayout.setBackgroundDrawable(gradientDrawable);
        }

        TextView titleView = (TextView) findViewById(R.id.ttdp_banner_title);
        LinearLayout.LayoutParams titleViewLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleViewLayoutParams.setMargins(ScreenUtils.dp2px(params.mTitleLeftMargin), 0, 0, 0);
        titleView.setLayoutParams(titleViewLayoutParams);
        titleView.setText(this.feed.getTitle());
        titleView.setTextSize(params.mTitleTextSize);
        titleView.setTextColor(params.mTitleTextColor);
        if (params.mTitleTypeface != null) {
            titleView.setTypeface(params.mTitleTypeface);
        }

        TextView upTextView = (TextView) findViewById(R.id.ttdp_banner_up_text);
        LinearLayout.LayoutParams upTextViewLayoutParams = (LinearLayout.LayoutParams) upTextView.getLayoutParams();
        // The like text gets a fixed 16dp start margin and takes the configured right margin.
        upTextViewLayoutParams.setMargins(ScreenUtils.dp2px(16f), 0, ScreenUtils.dp2px(params.mTitleRightMargin), 0);
        upTextView.setLayoutParams(upTextViewLayoutParams);
        // The digg count is formatted by StringUtils.formatCount with 2 as its second argument,
        // then followed by the fixed suffix.
        upTextView.setText(StringUtils.formatCount(this.feed.getDiggCount(), 2) + "人点赞");
        upTextView.setTextSize(params.mUpTextSize);
        upTextView.setTextColor(params.mUpTextColor);
        if (params.mUpTypeface != null) {
            upTextView.setTypeface(params.mUpTypeface);
        }

        // The like text is styled even when hidden; mShowUp only toggles its visibility.
        upTextView.setVisibility(params.mShowUp ? VISIBLE : GONE);

        // In the content state the whole banner is clickable. This handler logs the enter event
        // before notifyClick, the reverse of the placeholder's order.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DPDrawPlayActivity.start(feed,
                        PlaySourceInfo.getInstance().getSourceId(),
                        PlaySourceInfo.getInstance().getSourceName(),
                        params.mScene,
                        params.mListener,
                        params.mAdListener);
                ComponentLogger.logEnter(
                        "video_banner",
                        params.mComponentPosition,
                        params.mScene,
                        feed,
                        null);
                notifyClick();
            }
        });
    }


    /**
     * Reports the scene to the tracker. Then, only if a host listener and an item both exist, it
     * passes onDPClick a map whose only key is group_id.
     */
    private void notifyClick() {
        if (this.tracker != null) {
            this.tracker.trackScene(this.params.mScene);
        }
        if (this.params != null && this.params.mListener != null && this.feed != null) {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("group_id", feed.getGroupId());
            this.params.mListener.onDPClick(extraMap);
        }
    }

    /**
     * Builds the view with InnerManager's context and binds it immediately, so the returned banner
     * is already populated.
     */
    public static BannerView create(DPWidgetBannerParams params, FeedItem item, String category) {
        BannerView view = new BannerView(InnerManager.getContext());
        view.setData(item, params, category);
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LG.d("onAttachedToWindow");
        // Every attach, including a reattach after a detach, fires onDPClientShow again with the
        // item's group_id. Nothing is reported for the placeholder.
        if (this.params != null && this.params.mListener != null && this.feed != null) {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("group_id", feed.getGroupId());
            this.params.mListener.onDPClientShow(extraMap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LG.d("onDetachedFromWindow");
    }

    /**
     * Stores the inputs and rebinds. Calling it again replaces the tracker and reapplies every
     * style and click listener. category is used only to build the tracker.
     */
    public void setData(FeedItem data, DPWidgetBannerParams params, String category) {
        this.feed = data;
        this.params = params;
        this.category = category;
        this.tracker = new EventTracker(null, category, "banner", null);
        bindViews();
    }
}
