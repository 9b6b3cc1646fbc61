package com.garrilix.answer.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.ccy.RuleBean;

import unnamed.FailDialogCallback;

/**
 * Why a withdrawal failed (the rule's title and text), with "try again" and close.
 */
public class TxFailDialogFragment extends DialogFragment {

    /**
     * Not kept in arguments; after recreation ruleBean is null, so the title falls back to 提现失败
     * and the body is empty.
     */
    private RuleBean ruleBean;
    private FailDialogCallback callback;

    public static TxFailDialogFragment newInstance() {
        return new TxFailDialogFragment();
    }

    public void setCallback(FailDialogCallback callback) {
        this.callback = callback;
    }

    public boolean isShowing() {
        // Added counts as showing even before the dialog window exists.
        return isAdded() || (getDialog() != null && getDialog().isShowing());
    }

    public void showDialog(FragmentManager manager, String tag, RuleBean ruleBean) {
        // Must be set before show(), since onCreateView reads it.
        this.ruleBean = ruleBean;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        // 20dp in pixels, e.g. density 2.5 gives 50 px.
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(inflater.getContext());
        // A null bean or a null title both fall back to 提现失败.
        title.setText(ruleBean != null && ruleBean.getTitle() != null ? ruleBean.getTitle() : "提现失败");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView content = new TextView(inflater.getContext());
        content.setText(ruleBean != null && ruleBean.getContent() != null ? ruleBean.getContent() : "");
        content.setTextSize(14);
        content.setTextColor(Color.parseColor("#666666"));
        content.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(content);

        TextView retry = new TextView(inflater.getContext());
        retry.setText("重试");
        retry.setTextSize(16);
        retry.setTextColor(Color.parseColor("#F0393A"));
        retry.setGravity(Gravity.CENTER);
        // Retry closes first, then calls onRetry; with no callback, it only closes.
        retry.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onRetry();
            }
        });
        root.addView(retry);

        TextView close = new TextView(inflater.getContext());
        close.setText("关闭");
        close.setTextSize(14);
        close.setTextColor(Color.parseColor("#999999"));
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, pad / 2, 0, 0);
        // Close never calls the callback, so the caller is not told the user gave up.
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(close);
        return root;
    }
}
