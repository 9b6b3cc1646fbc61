/*
 * Runs Alipay authorisation for a screen. requestAuthString fetches an auth string from the
 * server, startAuth hands it to AliAuthHelper on the hosting Activity, and the outcome lands in
 * either handleAuthResult, which reports the step through AuthTracker and tells the view the bind
 * succeeded, or onAuthFailed. The request, the SDK call and the success handling each first check
 * that the Activity is still alive and stop if not. The context must be an Activity, because it is
 * cast without a type check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.AuthResultEvent;
import com.garrilix.common.network.ApiCallback;
import com.garrilix.common.network.ApiClient;
import com.garrilix.common.utils.ali.AliAuthHelper;

import java.util.HashMap;

import kotlin.Unit;

/**
 * desc   : 支付宝授权
 */
public class AlipayAuthPresenter {
    private final AuthTracker tracker;
    private final BindResultCallback view;

    /**
     * Cast to Activity in isContextInvalid and startAuth, so it must be an Activity.
     */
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
        // Every caller's "bind Alipay": the signed auth string comes from the server, then the
        // authorisation runs with it.
        requestAuthString();
    }

    private void requestAuthString() {
        if (isContextInvalid()) return;
        // Sent with the shared header and an empty parameter map.
        ApiClient.enqueue(ApiClient.service().getZfbAuthStr(ApiClient.header(), new HashMap<>()),
                new ApiCallback<ZfbAuthBean>() {
                    @Override
                    public void onSuccess(ZfbAuthBean result, int code, String msg) {
                        // A missing bean or auth string counts as a failure, so startAuth never
                        // receives a null auth string from here.
                        if (result == null || result.getAuth_str() == null) {
                            onAuthFailed(msg);
                        } else {
                            startAuth(result);
                        }
                    }

                    @Override
                    public void onError(boolean serverError, int code, String msg) {
                        onAuthFailed(msg);
                    }
                });
    }


    public void startAuth(ZfbAuthBean authBean) {
        if (isContextInvalid()) return;
        AliAuthHelper.INSTANCE.auth((Activity) context,
                authBean.getAuth_str(),
                this::handleAuthResult,
                this::onAuthFailed);
    }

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
     * Reports the auth steps and tells the view. It returns null because the Kotlin callback
     * expects Unit.
     */
    private Unit handleAuthResult(AuthResultEvent authResult) {

        // Reporting happens before the liveness check, so steps are recorded even when the
        // Activity has already closed.
        reportEvent(authResult.getType(),authResult.getStep(),authResult.getRelation());
        if (isContextInvalid()) return null;
        hideLoading();
        if (view != null) {
            view.onBindSuccess();
        }

        return null;
    }

    /**
     * Every failure path (server error, empty reply or SDK failure) shows the same fixed text.
     */
    private Unit onAuthFailed(String message) {
        showMessage("授权失败！");
        return null;
    }

    private void reportEvent(String type,String step,String relaaon) {
        if (tracker != null) {
            tracker.report(type,step,relaaon);
        }
    }


}
