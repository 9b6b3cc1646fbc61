package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.AuthResultEvent;
import com.garrilix.common.utils.ali.AliAuthHelper;

import kotlin.Unit;

/**
 * desc   : 支付宝授权
 */
public class AlipayAuthPresenter {
    /**
     * Built with this presenter as its owner; release() passes the release on to it.
     */
    private final AuthTracker tracker;
    private final BindResultCallback view;

    private final Context context;

    public AlipayAuthPresenter(Context context, BindResultCallback view) {
        this.context = context;
        this.view = view;
        tracker = new AuthTracker(this);
    }

    public void release() {
        if (tracker != null) {
            tracker.release();
        }
    }


    /**
     * Does nothing when the context is gone or finishing. The context must be an Activity, because
     * it is cast for the auth call.
     */
    public void startAuth(ZfbAuthBean authBean) {
        if (isContextInvalid()) return;
        AliAuthHelper.INSTANCE.auth((Activity) context,
                authBean.getAuth_str(),
                this::handleAuthResult,
                this::onAuthFailed);
    }

    /**
     * The Activity casts here throw if the context is not an Activity.
     */
    private boolean isContextInvalid() {
        return context == null ||
                ((Activity) context).isFinishing() ||
                ((Activity) context).isDestroyed();
    }

    public void showMessage(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    public void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Only reports the auth steps. It returns null because the Kotlin callback expects Unit.
     */
    private Unit handleAuthResult(AuthResultEvent authResult) {

        reportEvent(authResult.getType(),authResult.getStep(),authResult.getRelation());

        return null;
    }

    /**
     * Shows a fixed failure toast. There is no retry here.
     */
    private Unit onAuthFailed() {
        showMessage("授权失败！");
        return null;
    }

    private void reportEvent(String type,String step,String relaaon) {
        if (tracker != null) {
            tracker.report(type,step,relaaon);
        }
    }


}
