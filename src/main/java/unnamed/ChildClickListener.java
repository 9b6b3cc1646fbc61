/*
 * Callback for a click on a child view inside an adapter row; it receives the adapter, the clicked
 * view and the row position, and returns a boolean.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 点击子 item 时的回调
 */

public interface ChildClickListener {
    boolean onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                             int position);
}
