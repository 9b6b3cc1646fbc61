/*
 * Shows a bundled raw HTML resource in an HtmlTextView inside a screen whose header and system-bar
 * styling come from launch extras. initView first runs parseIntent to fill the fields, then
 * initHeaderViews reads mIsShow to pick one of two ImmersionBar setups and show or hide the
 * header. The close icon's visibility comes from mIsShowClose, and tapping it finishes the
 * activity. onResume and onPause set and clear the shared AppConfig foreground flag.
 */
package com.garrilix.common.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.mvvm.base.BaseNoDbActivity;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;
import org.sufficientlysecure.htmltextview.ud29;

import unnamed.EventTracker;
import unnamed.LogUtil;

public class HtmlTextViewActivity extends BaseNoDbActivity<WebViewViewModel> {

    private RelativeLayout mHeaderLay;
    /**
     * Both start as "", but getStringExtra returns null for an absent extra, so after parseIntent
     * they may be null.
     */
    private String mTitle = "", mUrl = "";
    /**
     * Header visibility. It defaults to true through the extra and is forced false when the URL
     * contains "youhui.launcher.".
     */
    private boolean mIsShow;
    private int mPosition;
    private boolean mIsShowClose;
    private String TAG = "DT-WebViewActivity";
    private String mTask = "";
    private HtmlTextView mHtmlTextView;

    /**
     * Reads the launch extras. Any exception is caught and printed, so fields set before the
     * failure keep their new values and the rest keep their defaults. A missing "Url" extra leaves
     * mUrl null, and isShow, isShowClose and position are still read.
     */
    private void parseIntent() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                mTitle = intent.getStringExtra("Title");
                mTask = intent.getStringExtra("Task");
                mUrl = intent.getStringExtra("Url");
                // Turns HTML-escaped ampersands back into plain separators, e.g. "a=1&amp;b=2"
                // becomes "a=1&b=2".
                if (mUrl != null) {
                    mUrl = mUrl.replace("&amp;", "&");
                }
                mIsShow = intent.getBooleanExtra("isShow", true);
                mIsShowClose = intent.getBooleanExtra("isShowClose", true);
                mPosition = intent.getIntExtra("position", 0);

                LogUtil.d(TAG, "接收首页的 Title  = " + mTitle + " mPosition = " + mPosition + " mType = " + mTask);
                LogUtil.d(TAG, "接收首页的 Url  = " + mUrl);
                // Counted once per launch with a non-null intent, before the URL is checked.
                EventTracker.getInstance().track(this, "count_into_webview");

                // The empty check runs first so that a missing Url extra (null) never reaches
                // contains().
                if (!TextUtils.isEmpty(mUrl)) {
                    if (mUrl.contains("youhui.launcher.")) {
                        mIsShow = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when the header is shown: the status bar takes mainToolColor with light icons, and the
     * navigation bar is white with dark icons. fitsSystemWindows keeps the content below the
     * status bar.
     */
    private void initStatusBarWhite() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.mainToolColor)
                .fitsSystemWindows(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor("#ffffff")
                .navigationBarColorTransform("#ffffff")
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void initHeaderViews() {
        RelativeLayout layout1 = findViewById(R.id.fl_web_view_layout);
        mHeaderLay = findViewById(R.id.header_lay);
        // mIsShow must already be set by parseIntent, so this has to run after it.
        if (mIsShow) {
            initStatusBarWhite();
            mHeaderLay.setVisibility(View.VISIBLE);
        } else {
            initStatusBarDark();
            mHeaderLay.setVisibility(View.GONE);
        }

        ProgressBar mProgressBar = findViewById(R.id.id_progress);

        TextView titleTv = findViewById(R.id.title);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs first because initHeaderViews and the close-button visibility below read the fields
        // it sets.
        parseIntent();

        initHeaderViews();

        ImageView mIv = findViewById(R.id.btn_back);
        ImageView closeIv = findViewById(R.id.closeIv);

        mHtmlTextView = findViewById(R.id.html_text);

        mIv.setVisibility(View.VISIBLE);
        // With the extra absent, mIsShowClose defaults to true, so the close icon shows.
        closeIv.setVisibility(mIsShowClose ? View.VISIBLE : View.GONE);
        mIv.setOnClickListener(v -> { });
        closeIv.setOnClickListener(v -> onCloseClick(v));


        // The content always comes from the raw resource. mUrl and mTitle are not used to choose
        // what is displayed.
        mHtmlTextView.setHtml(R.raw.example, new ud29(this));

        mHtmlTextView.setOnClickATagListener(new OnClickATagListener() {
            @Override
            public boolean onClick(View widget, String spannedText, @Nullable String href) {
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_html_textview_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the app-wide foreground flag whenever this screen leaves the foreground. onResume
        // sets it again.
        AppConfig.INSTANCE.setAppForeground(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConfig.INSTANCE.setAppForeground(true);
    }

    /**
     * Used when the header is hidden: the status bar is white with dark icons, so the icons stay
     * readable against it.
     */
    public void initStatusBarDark() {
        ImmersionBar.with(this)
                .statusBarColor("#ffffff")
                .fitsSystemWindows(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor("#ffffff")
                .navigationBarColorTransform("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

}
