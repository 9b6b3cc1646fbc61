/*
 * Bottom confirmation dialog for deleting one comment. showForComment records the comment id and
 * shows the dialog, the delete button hands that id to DeleteCallback, and both cancel areas call
 * onCancel. Every button press dismisses the dialog. Views are bound in onCreate, after the layout
 * is set, so a callback set any time before a click is used.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.dpsdk_live.R;

public class ConfirmDeleteDialog extends Dialog {
    private View cancelView;
    private TextView cancelText;
    private TextView deleteText;

    private DeleteCallback callback;
    private String commentId;


    public ConfirmDeleteDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Shared by the cancel area and the cancel text so both behave alike.
     */
    private final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.onCancel();
            }
            dismiss();
        }
    };

    private void initViews() {
        cancelView = findViewById(R.id.view_cancel);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        deleteText = (TextView) findViewById(R.id.tv_delete);

        cancelView.setOnClickListener(cancelClickListener);
        cancelText.setOnClickListener(cancelClickListener);

        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete is forwarded only when an id was supplied; otherwise the tap just
                // dismisses.
                if (callback != null && commentId != null) {
                    callback.onDelete(commentId);
                }
                dismiss();
            }
        });
    }

    public static ConfirmDeleteDialog create(Context context) {
        return new ConfirmDeleteDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_delete_commemt_confirm_layout);
        if (getWindow() != null) {
            try {
                // Any failure applying the background is swallowed, and the default window
                // background stays.
                getWindow().setBackgroundDrawableResource(R.color.ttdp_comment_dialog_background);
            } catch (Throwable ignore) {
            }
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Applied after super.show on every show: a full-width, full-height window
                // anchored at the bottom with no dimming, and decor padding removed so the content
                // reaches the edges.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0.0f;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(params);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * A plain show keeps whatever id the last call set, which may be null.
     */
    public void showForComment(String commentId) {
        this.commentId = commentId;
        show();
    }

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }
}
