// Stand-in for GuideView's Guide (com.binioter.guideview, not served by the registry): adds the mask and components over the activity, removes them on dismiss.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class Guide {

    private final GuideBuilder config;
    private final List<Component> components;
    private MaskView mask;
    private ViewGroup parent;

    Guide(GuideBuilder config) {
        this.config = config;
        this.components = new ArrayList<>(config.components);
    }

    /** Shows the guide over the activity's decor view. */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(activity, (ViewGroup) activity.getWindow().getDecorView());
    }

    /** Shows the guide inside the given parent. */
    public void show(Activity activity, ViewGroup parent) {
        if (mask != null || activity == null || parent == null || config.target == null) {
            return;
        }
        MaskView view = new MaskView(activity, this, config);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : components) {
            view.addComponent(component, component.getView(inflater));
        }
        this.mask = view;
        this.parent = parent;
        parent.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    /** Removes the guide; with notify the listener's onDismiss() is called. */
    public void dismiss(boolean notify) {
        final MaskView view = mask;
        final ViewGroup from = parent;
        if (view == null) {
            return;
        }
        mask = null;
        parent = null;
        if (config.exitAnimation != 0) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), config.exitAnimation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    view.post(() -> from.removeView(view));
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            view.startAnimation(animation);
        } else {
            from.removeView(view);
        }
        if (notify && config.listener != null) {
            config.listener.onDismiss();
        }
    }

    /** A tap on the mask: report it, then dismiss if the builder allows. */
    void onTap(boolean onTarget, RectF targetArea, MotionEvent event) {
        if (mask == null) {
            return;
        }
        GuideBuilder.OnVisibilityChangedListener listener = config.listener;
        if (listener != null) {
            if (!onTarget) {
                listener.onOutsideClick();
            } else if (config.reportTargetTap) {
                listener.onTargetTouch(new RectF(targetArea), event);
                listener.onTargetClick();
            }
        }
        if (config.autoDismiss) {
            dismiss(true);
        }
    }
}
