package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

/**
 * A binding whose layout is a title bar: the screens' included title bars are bound through it.
 * The layout tool_title_bar is bound by {@link ToolTitleBarBinding}.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
    /**
     * Non-null by annotation only. ToolTitleBarBindingImpl passes slot 0 of mapBindings, the root
     * view itself.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * _localFieldCount is the number of observed fields, and ToolTitleBarBindingImpl passes 0.
     * titleBar is set once here and never reassigned.
     */
    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
