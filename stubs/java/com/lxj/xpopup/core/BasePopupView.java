// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by the registry): a full-window layer added over the
// activity's content that holds the popup's own view, calls onCreate once and onShow/onDismiss each time, dismisses on
// back or outside touch when the options allow, and is a LifecycleOwner (RESUMED while shown, DESTROYED with its activity).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout implements LifecycleOwner {

    /** Options from the builder (asCustom replaces it); defaults when the popup is shown without one. */
    public PopupInfo popupInfo = new PopupInfo();

    /** The view inflated from getImplLayoutId(), set on the first show. */
    protected View popupImplView;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private FrameLayout contentFrame;
    private boolean created;
    private boolean showing;
    private boolean destroyed;
    private OnBackPressedCallback backCallback;
    private Lifecycle hostLifecycle;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyPopup();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    // ---- what subclasses override ----

    /** Layout of the popup's own view; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the content in px; 0 or less leaves it to the popup type. Defaults to the builder's popupWidth. */
    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    /** Height of the content in px; 0 or less wraps the content (full screen for FullScreenPopupView). */
    protected int getPopupHeight() {
        return 0;
    }

    /** Largest width of the content in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Called once, on the first show, after the layout is inflated. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time right after onShow. */
    protected void onShow2() {
    }

    /** Called each time the popup has been removed. */
    protected void onDismiss() {
    }

    /** Called once, when the activity that showed the popup is destroyed. */
    protected void onDestroy() {
    }

    /** Runs at the end of show(): lifecycle to RESUMED, then onShow, onShow2 and the callback. */
    protected void doAfterShow() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        onShow2();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onShow(this);
        }
    }

    // ---- hooks of the popup types (not used by the app) ----

    /** Builds the popup's own view; by default inflates getImplLayoutId() into the content frame. */
    protected View createImplView(LayoutInflater inflater, ViewGroup container) {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    /** Where and how large the content frame sits in the full-window layer. */
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Animation used when the builder sets none. */
    protected PopupAnimation getDefaultAnimation() {
        return null;
    }

    /** Whether the layer behind the content is dimmed. */
    protected boolean hasShadowBackground() {
        return true;
    }

    // ---- show / dismiss ----

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing || destroyed) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            host = (ViewGroup) activity.getWindow().getDecorView();
        }
        createOnce();
        contentFrame.setLayoutParams(createContentLayoutParams());
        setBackgroundColor(hasShadowBackground() ? 0x7F000000 : Color.TRANSPARENT);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        watchBack(activity);
        watchHost(activity);
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeShow(this);
        }
        playShowAnimation();
        // This runs at once, before the 250ms animation ends, unlike XPopup, which waits for its
        // show animation first.
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        if (contentFrame != null) {
            contentFrame.clearAnimation();
        }
        // The layer goes at once with no closing animation, unlike XPopup, which animates the
        // popup out before onDismiss.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        // CREATED, not DESTROYED: callers keep a popup and show it again, with the observers from its one onCreate.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    private void createOnce() {
        if (created) {
            return;
        }
        created = true;
        contentFrame = new ContentFrame(getContext());
        addView(contentFrame, createContentLayoutParams());
        popupImplView = createImplView(LayoutInflater.from(getContext()), contentFrame);
        if (popupImplView != null) {
            if (getPopupWidth() > 0 || getPopupHeight() > 0) {
                ViewGroup.LayoutParams lp = popupImplView.getLayoutParams();
                if (lp == null) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // A width or height above 0 only makes the view fill the content frame and the px
                // value is never applied, unlike XPopup, which gives the view that size.
                if (getPopupWidth() > 0) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (getPopupHeight() > 0) {
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                popupImplView.setLayoutParams(lp);
            }
            contentFrame.addView(popupImplView);
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        onCreate();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onCreated(this);
        }
    }

    /** The activity went away: dismiss, lifecycle to DESTROYED, then onDestroy. */
    private void destroyPopup() {
        dismiss();
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(hostObserver);
            hostLifecycle = null;
        }
        if (destroyed) {
            return;
        }
        destroyed = true;
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
    }

    private void watchHost(Activity activity) {
        if (hostLifecycle == null && activity instanceof LifecycleOwner) {
            hostLifecycle = ((LifecycleOwner) activity).getLifecycle();
            hostLifecycle.addObserver(hostObserver);
        }
    }

    private void watchBack(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackInPopup();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        } else {
            // A plain activity: the back key reaches this layer while it holds the focus.
            setFocusableInTouchMode(true);
            requestFocus();
        }
    }

    private void onBackInPopup() {
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null && callback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && backCallback == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                onBackInPopup();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Touches that no content view takes end here; the activity behind gets none while the popup shows. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && showing && !isInContent(event)) {
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (callback != null) {
                callback.onClickOutside(this);
            }
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    private boolean isInContent(MotionEvent event) {
        if (contentFrame == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        return x >= contentFrame.getLeft() && x < contentFrame.getRight()
                && y >= contentFrame.getTop() && y < contentFrame.getBottom();
    }

    private void playShowAnimation() {
        PopupAnimation kind = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
        if (kind == null) {
            return;
        }
        Animation animation;
        if (kind == PopupAnimation.TranslateFromBottom) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        } else {
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new ScaleAnimation(0.85f, 1f, 0.85f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            set.addAnimation(new AlphaAnimation(0f, 1f));
            animation = set;
        }
        animation.setDuration(250);
        contentFrame.startAnimation(animation);
    }

    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /** Holds the popup's own view and keeps it within getMaxWidth(). */
    private final class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = BasePopupView.this.getMaxWidth();
            if (max > 0 && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    || MeasureSpec.getSize(widthMeasureSpec) > max)) {
                int mode = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                        ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, mode);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
