// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup, not served by the registry): the popup of asConfirm, with a
// title, a content text, and cancel/confirm buttons that call their listener and dismiss. A non-zero layout is the
// app's own and is bound through the ids tv_title, tv_content, tv_cancel and tv_confirm; without one (or when it cannot
// be inflated) the views are built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    private final int bindLayoutId;
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private boolean builtInCode;

    public ConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /** The code-built layout takes 80% of the screen width unless a width was asked for. */
    @Override
    protected int getPopupWidth() {
        int width = super.getPopupWidth();
        if (width <= 0 && builtInCode) {
            width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        }
        return width;
    }

    @Override
    protected View createImplView(LayoutInflater inflater, ViewGroup container) {
        if (bindLayoutId != 0) {
            try {
                return inflater.inflate(bindLayoutId, container, false);
            } catch (Resources.NotFoundException e) {
                // the app's layout is not there: fall back to the built-in one
            }
        }
        builtInCode = true;
        return buildLayout();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findNamed("tv_title");
        TextView contentView = findNamed("tv_content");
        TextView cancelView = findNamed("tv_cancel");
        TextView confirmView = findNamed("tv_confirm");
        // Empty texts leave what the layout already shows.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (contentView != null) {
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            } else if (builtInCode) {
                contentView.setVisibility(GONE);
            }
        }
        if (cancelView != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                cancelView.setText(cancelText);
            }
            cancelView.setVisibility(isHideCancel ? GONE : VISIBLE);
            cancelView.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (confirmView != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                confirmView.setText(confirmText);
            }
            confirmView.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }

    private TextView findNamed(String idName) {
        if (popupImplView == null) {
            return null;
        }
        int id = builtInCode ? builtInId(idName)
                : getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : popupImplView.findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    private static int builtInId(String idName) {
        switch (idName) {
            case "tv_title": return 1;
            case "tv_content": return 2;
            case "tv_cancel": return 3;
            default: return 4;
        }
    }

    private View buildLayout() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);

        root.addView(text(context, 1, "", 18, Color.BLACK, Gravity.CENTER, true));
        TextView contentView = text(context, 2, "", 15, 0xFF555555, Gravity.START, false);
        contentView.setPadding(0, pad / 2, 0, 0);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad / 2, 0, 0);
        TextView cancel = text(context, 3, "取消", 16, 0xFF666666, Gravity.CENTER, false);
        TextView confirm = text(context, 4, "确定", 16, 0xFF1E88E5, Gravity.CENTER, true);
        int buttonHeight = (int) (44 * density);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView text(Context context, int id, String text, int sp, int color, int gravity, boolean bold) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(gravity);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }
}
