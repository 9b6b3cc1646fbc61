/*
 * Shows one fetched ad image, reports its impression and click, and opens its link when tapped.
 * loadAd stores the ad type, and loadAdData gates the request on a config switch and a throttle,
 * then fetches through an AdModel that is created once. On success setAdInfo may hide the view
 * when a required package is missing. Otherwise it posts a show AdStateEvent, loads the image with
 * Glide and reports the exposure. A tap runs openAd, which posts a click event and opens the link.
 * The click report and the external listener follow only when a click URL exists.
 */
package com.garrilix.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.garrilix.common.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.event.AdStateEvent;
import com.garrilix.common.utils.ScreenUtils;
import com.garrilix.common.utils.AppInstallUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdModel;
import unnamed.LogUtil;
import unnamed.AdFetchCallback;
import unnamed.MainThreadHandler;
import unnamed.ImageLoadTask;
import unnamed.AppConfigHolder;
import unnamed.UserManager;

/**
 * 推啊的广告投放
 */
public class TuiAAdView extends FrameLayout implements View.OnClickListener {

    private LinearLayout mLay;
    private ImageView mIconIv;
    private Context mContext;
    private TAAdBean mTAAdBean;
    private AdModel mTAAdModel;
    /**
     * Called only after a click report has been sent, so it never fires for an ad without a
     * report-click URL.
     */
    private View.OnClickListener mListener = null;

    private String mAdId;

    /**
     * Set by loadAd. A value of 8 is rewritten to 12 the first time an event is posted, and later
     * events keep 12.
     */
    private int type;

    public TuiAAdView(Context context) {
        this(context, null);
    }

    public TuiAAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuiAAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Posts the click event with action 1, where setAdInfo uses 0. It runs before navigation, so
     * the event is posted even if opening the link fails.
     */
    private void handleActionReport(){
        if(type == 8){
            type = 12;
        }
        EventBus.getDefault().post(new AdStateEvent(type, 1));
    }

    private void initView(Context context) {

        this.mContext = context;

        // Inflated without a parent and then added as this FrameLayout's single child.
        View view = View.inflate(context, R.layout.tui_a_ad_view, null);

        mIconIv = view.findViewById(R.id.tui_a_iv);
        mLay = view.findViewById(R.id.tui_a_ad_lay);

        // Only the image is clickable, and onClick checks this id before acting.
        mIconIv.setOnClickListener(this);

        this.addView(view);
    }

    private void openAd() {
        // Returns silently without posting any event when there is no bean or activity URL.
        if (mContext == null || mTAAdBean == null
                || mTAAdBean.getData() == null
                || TextUtils.isEmpty(mTAAdBean.getData().getActivityUrl())) {
            return;
        }
        handleActionReport();
        // URLs with the alipays: scheme go straight to the system. If starting the activity throws
        // (for example, when nothing handles the scheme), a dialog offers the download page
        // instead.
        if (mTAAdBean.getData().getActivityUrl().startsWith("alipays:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mTAAdBean.getData().getActivityUrl()));
                mContext.startActivity(intent);
            } catch (Exception e) {
                new AlertDialog.Builder(mContext).setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                mContext.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
            }
        } else {
            String mUrl = mTAAdBean.getData().getActivityUrl() + "&device_id=" + ScreenUtils.getDeviceId() + "&userId=" + UserManager.getInstance().getUserId();
            Intent intent = new Intent(mContext, WebViewActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("Url", mUrl);
            bundle.putString("Title", mTAAdBean.getData().getExtTitle());
            bundle.putBoolean("isShow", true);
            bundle.putString("Task", "H5");

            intent.putExtras(bundle);
            mContext.startActivity(intent);

        }


    }


    private void setAdInfo(TAAdBean bean) {

        // Ignores incomplete data and also returns if the view was not inflated yet.
        if (bean == null || mIconIv == null || bean.getData() == null) {
            return;
        }

        // The install check applies only when a package name is given. With none, the ad is always
        // shown.
        if (!TextUtils.isEmpty(bean.getData().getPackageName())) {
            boolean isInstalled = AppInstallUtils.isInstalled(mContext, bean.getData().getPackageName());
            LogUtil.d("TuiAAdView", "setAdInfo isInstalled = " + isInstalled);
            if (!isInstalled) {
                setVisibility(GONE);
                return;
            }
        }

        setVisibility(VISIBLE);

        if(type == 8){
            type = 12;
        }
        // The show event (action 0) is posted before the image has loaded.
        EventBus.getDefault().post(new AdStateEvent(type, 0));

        try {
            String imageUrl = bean.getData().getImageUrl();
            LogUtil.d("TuiAAdView", "gif imageUrl = " + imageUrl);

            final String path = imageUrl;
            // Glide's into() must run on the main thread, so the load is posted through
            // MainThreadHandler.
            MainThreadHandler.post(new ImageLoadTask() {
                @Override
                public void run() {
                    // The ".gif" suffix check is case-sensitive, so "a.GIF" takes the plain
                    // branch. GIFs are decoded as ARGB_8888, and their decoded resource is cached
                    // on disk.
                    if (path != null && path instanceof String
                            && path.endsWith(".gif")) {
                        RequestBuilder<GifDrawable> as = Glide.with(AppConfig.appContext).asGif();
                        RequestBuilder<GifDrawable> load = ((RequestBuilder<GifDrawable>) as.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .load(path);
                        load.into(mIconIv);
                    } else {
                        // Uses the application context, so the request follows the app's lifecycle
                        // rather than an activity's.
                        Glide.with(AppConfig.appContext).load(path).into(mIconIv);
                    }
                }
            });

            if (mTAAdModel != null) {
                // Built the same way as the click URL: device and user ids are appended with "&".
                String reportExposureUrl = bean.getData().getReportExposureUrl() + "&device_id=" + ScreenUtils.getDeviceId() + "&userId="
                        + UserManager.getInstance().getUserId();
                mTAAdModel.reportExposure(reportExposureUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the type first so that the events posted from setAdInfo and openAd use it.
     */
    public void loadAd(String adId, int type) {
        this.type = type;
        loadAdData(adId, type);
    }


    /**
     * 加载广告
     *
     * @param adId
     */
    public void loadAdData(String adId, int type) {

        // A switch value of 0 disables loading entirely, and no fetch starts.
        if (AppConfigHolder.config.getTaSdkSwitch() == 0) {
            return;
        }

        // Throttled by a ClickUtils window of its own, so loads that come too quickly are dropped
        // without fetching, and a load leaves the taps' window alone.
        if (!ClickUtils.canClick("loadAdData", 500)) {
            return;
        }

        this.mAdId = adId;

        // Created once and reused by later loads. Its callback writes mTAAdBean and updates this
        // view.
        if (mTAAdModel == null) {
            mTAAdModel = new AdModel(new AdFetchCallback() {
                @Override
                public void onFetchSuccess(TAAdBean bean, String ext) {
                    // A null result is ignored, so any ad shown earlier stays as it is.
                    if (bean == null) {
                        return;
                    }
                    mTAAdBean = bean;
                    setAdInfo(mTAAdBean);
                }

                @Override
                public void onFetchFail(String errCode, int errMsg) {

                }

                @Override
                public void onReportClickSuccess() {

                }

                @Override
                public void onReportClickFail() {

                }

                @Override
                public void onReportShowSuccess() {

                }

                @Override
                public void onReportShowFail() {

                }
            });
        }
        mTAAdModel.fetchAd(adId,type);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tui_a_iv){
            openAd();

            // openAd has already run at this point. The click report and the listener both depend
            // on a non-empty report-click URL.
            if (mTAAdModel != null && mTAAdBean != null
                    && mTAAdBean.getData() != null
                    && !TextUtils.isEmpty(mTAAdBean.getData().getReportClickUrl())) {
                String reportClickUrl = mTAAdBean.getData().getReportClickUrl() + "&device_id=" + ScreenUtils.getDeviceId() + "&userId="
                        + UserManager.getInstance().getUserId();
                mTAAdModel.reportClick(reportClickUrl);

                if (null != mListener) {
                    mListener.onClick(v);
                }
            }
        }

    }

    public void setAdClickListener(View.OnClickListener listener) {
        mListener = listener;
    }
}
