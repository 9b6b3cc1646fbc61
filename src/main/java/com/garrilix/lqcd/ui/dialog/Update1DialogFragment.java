/*
 * Shows an app-update prompt as a centered dialog over a dimmed background, with a title built
 * from the app name and new version, the update message, a confirm button and a close icon that
 * both forward to an UpdateDialogListener. Callers use showWithInfo, which calls show and then
 * stores the UpdateInfoBean; a transaction commit is scheduled rather than run at once, so the
 * info is in place when onCreateView and onResume read it. An is_force value of 1 hides the close
 * icon and blocks cancelling by outside touch or back. The showing flag is set when views are
 * built and cleared on each dismissal path.
 */
package com.garrilix.lqcd.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.lqcd.R;

import java.lang.reflect.Field;

import unnamed.UpdateDialogListener;

public class Update1DialogFragment extends DialogFragment implements View.OnClickListener {

    private boolean showing;
    LinearLayout okButtonLayout;
    private ImageView closeView;

    TextView tvExitAppTitle,tvExitAppSecond;
    private UpdateInfoBean updateInfo;

    private UpdateDialogListener listener;
    private Dialog dialog;
    private Activity activity;

    public static Update1DialogFragment newInstance() {
        Update1DialogFragment fragment = new Update1DialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up the framework title divider by resource name and makes it transparent; when no such
     * view exists, the resulting exception is caught and printed and nothing else changes.
     */
    private void removeTitleDivider(){
        if(dialog != null){
            try{
                final Context context = dialog.getContext();
                final String DIVIDER_ID = "android:id/titleDivider";
                int dividerId = context.getResources().getIdentifier(DIVIDER_ID,null,null);
                View divider = dialog.findViewById(dividerId);
                divider.setBackgroundColor(Color.TRANSPARENT);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void initViews(View view) {
        removeTitleDivider();
        showing = true;
        okButtonLayout = view.findViewById(R.id.ok_btn_layout);

        tvExitAppTitle = view.findViewById(R.id.exit_app_str);
        tvExitAppSecond = view.findViewById(R.id.exit_app_str2);

        okButtonLayout.setOnClickListener(this);


        closeView = view.findViewById(R.id.closeIv);
        closeView.setOnClickListener(this);
        // Close is shown only when info is present and not forced; while updateInfo is still null
        // it stays hidden.
        if(updateInfo != null && updateInfo.getIs_force() != 1) {
            closeView.setVisibility(View.VISIBLE);
        }else {
            closeView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Neither button dismisses the dialog itself, so the listener decides whether to call
        // dismissDialog; with no listener set both buttons do nothing.
        if (id == R.id.ok_btn_layout && listener != null) {
            listener.onConfirm();
        }
        if (id == R.id.closeIv && listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = (FragmentActivity) getActivity();
        // forced is captured once here, so later changes to updateInfo do not change cancelability
        // or the back-key handling set up below.
        final boolean forced = updateInfo != null && updateInfo.getIs_force() == 1;
        // getDialog returns null when the fragment is not shown as a dialog, and window setup is
        // then skipped.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(!forced);
            dialog.setCancelable(!forced);
            final Window window = dialog.getWindow();
            final WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setDimAmount(0.4f);
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View content = inflater.inflate(R.layout.dialog_update_app, container, false);
        initViews(content);
        // Back is consumed and dismisses the dialog unless it is forced, so it returns true and
        // the default cancel never runs.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!forced) {
                        dismissDialog();
                    }
                    return true;
                }
                return false;
            }
        });
        return content;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Text is refilled on every resume and only when both version name and message are
        // non-null; for version 2.0 the title reads the app name followed by 新版2.0.
        if (updateInfo != null && updateInfo.getVersionname() != null&&updateInfo.getMessage()!=null) {
            tvExitAppTitle.setText( AppConfig.appContext.getString(R.string.app_name) + "新版" + updateInfo.getVersionname());
            tvExitAppSecond.setText(updateInfo.getMessage()+"");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try{
            // Removes any pending instance of this fragment before showing it again; a commit
            // after the host has saved its state throws, and the catch then falls back to
            // showBypassingState.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        }catch (Exception e){
            showBypassingState(manager,tag);
        }
    }

    public void setDialogListener(UpdateDialogListener listener) {
        this.listener = listener;
    }


    /**
     * Shows even after state saving: it sets DialogFragment's private mDismissed and mShownByMe
     * fields through reflection to the values a normal show sets, then adds the fragment with
     * commitAllowingStateLoss. If a field cannot be found or set, the error is printed and the add
     * still goes ahead.
     */
    public void showBypassingState(FragmentManager manager,String tag){
        try {
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this,tag);
        ft.commitAllowingStateLoss();
    }


    public void showWithInfo(FragmentManager manager, String tag, UpdateInfoBean info) {
        show(manager, tag);
        updateInfo = info;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismissDialog() {
        // Cleared before dismissing, so isShowing reports false even if dismissAllowingStateLoss
        // throws; onDismiss clears it again on the normal path.
        showing = false;
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
