package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for R.layout.tool_title_bar, whose root is the title bar itself.
 */
public abstract class ToolTitleBarBinding extends TitleBarBinding {

    protected ToolTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount, titleBar);
    }

    @NonNull
    public static ToolTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Goes through the mapper, which picks ToolTitleBarBindingImpl by the root tag. With
        // attachToRoot true, a null root has nothing to attach to.
        return ViewDataBinding.<ToolTitleBarBinding>inflateInternal(inflater, R.layout.tool_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ToolTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is not attached to any parent; the caller adds it.
        return ViewDataBinding.<ToolTitleBarBinding>inflateInternal(inflater, R.layout.tool_title_bar, null, false, component);
    }

    public static ToolTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper throws if the view's tag is not layout/tool_title_bar_0. The cast relies on
        // the mapper returning this layout's binding.
        return (ToolTitleBarBinding)bind(component, view, R.layout.tool_title_bar);
    }
}
