/*
 * Abstract binding for the fragment_log_out layout. It exposes an included title bar binding, a
 * LinearLayout, a TextView and a JLWebView, along with bindable LogOutViewModel and ProxyClick
 * variables. The bind and inflate entry points resolve through ViewDataBinding with this layout id
 * and cast the result to this type. The setters are left to the concrete binding, while the
 * getters return the stored variables.
 */
package com.garrilix.lqcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarBinding;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.lqcd.R;
import com.garrilix.lqcd.ui.fragment.LogOutFragment;
import com.garrilix.lqcd.viewmodel.LogOutViewModel;

public abstract class FragmentLogOutBinding extends ViewDataBinding {

    // 标题栏 include
    @NonNull
    public final com.example.library_mvvm.databinding.TitleBarBinding titleBar;


    // LinearLayout 容器
    @NonNull
    public final LinearLayout linearLayout;

    // 文案 TextView
    @NonNull
    public final TextView textView;


    /**
     * Set once in the constructor and final, so it refers to the same view for as long as this
     * binding exists.
     */
    @NonNull
    public final JLWebView webView;

    /**
     * Stored by the concrete binding's setViewModel; the getter returns whatever was last set,
     * possibly null.
     */
    @Bindable
    protected LogOutViewModel viewModel;
    /**
     * Stored by the concrete binding's setProxyClick; null until a handler is set.
     */
    @Bindable
    protected LogOutFragment.ProxyClick proxyClick;

    /**
     * Receives the title bar's child binding and three views that the concrete binding found in
     * the layout, and stores all four.
     */
    protected FragmentLogOutBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    TitleBarBinding ti,
                                    LinearLayout li,
                                    TextView te,
                                    JLWebView we) {
        // _localFieldCount comes from the concrete binding and gives the number of observable
        // slots it will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = ti;
        this.linearLayout = li;
        this.textView = te;
        this.webView = we;
    }

    /**
     * 绑定入口
     */
    public static FragmentLogOutBinding bind(@NonNull View root) {
        // Uses the default component; the root is expected to have been inflated from
        // fragment_log_out.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Uses the default component; attachToParent follows the usual LayoutInflater meaning.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLogOutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent,
                                                             @Nullable Object component) {
        // The cast turns the generic result of inflateInternal into this layout's binding type.
        return (FragmentLogOutBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.fragment_log_out, parent, attachToParent, component);
    }

    @Deprecated
    public static FragmentLogOutBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
        // Looks up the binding for this layout id on the given root.
        return (FragmentLogOutBinding)
                ViewDataBinding.bind(component, root, R.layout.fragment_log_out);
    }

    @Deprecated
    @NonNull
    public static FragmentLogOutBinding inflateStandaloneWithComponent(@NonNull LayoutInflater inflater,
                                                                       @Nullable Object component) {
        // Null parent and false inflate the tree unattached and without parent layout params.
        return (FragmentLogOutBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
    }

    @NonNull
    public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation using the default component.
        return inflateStandaloneWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Declared abstract so that the concrete binding can record the change and schedule a rebind
     * along with storing the handler.
     */
    public abstract void setProxyClick(@Nullable com.garrilix.lqcd.ui.fragment.LogOutFragment.ProxyClick listener);

    /**
     * Declared abstract so that the concrete binding decides which views to refresh when the model
     * changes.
     */
    public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

    @Nullable
    public LogOutFragment.ProxyClick getProxyClick() {
        return proxyClick;
    }

    @Nullable
    public LogOutViewModel getViewModel() {
        return viewModel;
    }
}
