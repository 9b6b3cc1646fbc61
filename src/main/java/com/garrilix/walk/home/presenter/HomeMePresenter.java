/*
 * Presenter that creates a list view and two models in its constructor and forwards lifecycle
 * calls to them. onCreate sets up the view before either model reads the bundle. List data and
 * load failures are passed straight to the view through onListLoaded and onTabChanged. A refresh
 * asks the me-model for the "mine" page of the current user, while loadData asks the ad model for
 * ads only when a user id exists. Teardown, pause and resume null-check each collaborator before
 * calling it.
 */
package com.garrilix.walk.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.walk.home.model.AdModel;
import com.garrilix.walk.home.model.MeModel;
import com.garrilix.walk.home.view.HomeMeView;

import java.util.List;

import unnamed.FloatingHbCallback;
import unnamed.HomeViewFactory;
import unnamed.LogUtil;
import unnamed.UserManager;

public class HomeMePresenter {

    private MeModel meModel;
    private HomeMeView listView;
    private AdModel adModel;
    private Context context;

    public HomeMePresenter(Context context, HomeViewFactory factory, FloatingHbCallback callback) {
        this.context = context;
        // The view and the me-model both receive this presenter, so their results can be routed
        // back through the public methods below.
        listView = new HomeMeView(context, this, factory);
        meModel = new MeModel(this);
        adModel = new AdModel(callback);
    }

    public void onCreate(Bundle bundle) {
        listView.setupView(bundle);
        meModel.onCreate(bundle);
        adModel.onCreate(bundle);
    }

    public void onTabChanged(String errorMsg, int adType) {
        // Only the message is forwarded, and the view treats it as a load failure.
        listView.onLoadFailed(errorMsg);
    }

    public void onListLoaded(List<Object> data, int type) {
        listView.onDataLoaded(data);
    }

    public void onRefresh(int currentPage) {
        // A null context ends the refresh without a load; currentPage is only logged, and the
        // model is always called with the same "mine" and 2 arguments.
        if (context == null) return;
        LogUtil.d("HomeMePresenter", "onRefresh  currentPage = " + currentPage);
        String userId = UserManager.getInstance().getUserId();
        meModel.loadPage(userId, "mine", 2);
    }

    public void onDestroy() {
        // The view is unregistered from its bus before it is destroyed, so no bus event reaches a
        // destroyed view.
        if (listView != null) {
            listView.unregisterBus();
            listView.onDestroy();
        }
        if (meModel != null) {
            meModel.onDestroy();
        }
        if (adModel != null) {
            adModel.onDestroy();
        }
    }

    public View getView() {
        if (listView != null) {
            return listView.getGamesCenterView();
        }
        return null;
    }

    public void loadData(String adVersion) {
        String userId = UserManager.getInstance().getUserId();
        // TextUtils.isEmpty treats null and "" alike, so no ad request is made without a user id.
        if (adModel != null && !TextUtils.isEmpty(userId)) {
            adModel.loadAd(userId, adVersion);
        }
    }

    public void onStart() {

    }

    public void onPause() {
        if (listView != null) {
            // On pause the view is asked to run any refresh it has pending.
            listView.refreshIfPending();
        }
    }

    public void onResume() {
        if (meModel != null) {
            meModel.onResume();
        }
        if (adModel != null) {
            adModel.onResume();
        }
    }

    public void onStop() {

    }
}
