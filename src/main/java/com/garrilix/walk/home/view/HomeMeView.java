/*
 * Builds and drives a pull-to-refresh list of user info, banners, tasks and feature entries,
 * filled by a presenter. setupView inflates the layout, registers one binder per item class,
 * subscribes to EventBus and schedules a first refresh. onRefresh asks the presenter for page 1,
 * and the presenter answers through onDataLoaded or onLoadFailed, which stop the spinner and
 * switch the empty view. Before each display, onDataLoaded moves most feature entries into
 * featureItems, which openUserSettings passes to the settings screen. Bus events update the gold
 * shown in row 0 or mark a refresh to run later through refreshIfPending.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.SynWeChatEvent;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.event.AnswerEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.home.presenter.HomeMePresenter;
import com.garrilix.walk.home.view.binder.HomeBannerBinder;
import com.garrilix.walk.home.view.binder.HomeCompanyBinder;
import com.garrilix.walk.home.view.binder.HomeDividerBinder;
import com.garrilix.walk.home.view.binder.HomeFeatureBinder;
import com.garrilix.walk.home.view.binder.HomeImageAdTaskBinder;
import com.garrilix.walk.home.view.binder.HomeImageTaskBinder;
import com.garrilix.walk.home.view.binder.HomeTaskBinder;
import com.garrilix.walk.home.view.binder.HomeUserInfoBinder;
import com.garrilix.walk.utils.GoldFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.HomeViewFactory;
import unnamed.LogUtil;
import unnamed.SpCache;

public class HomeMeView implements PullRefreshLayout.OnRefreshListener {
    private static final String logTag = "\u1be1";
    private Context context;
    private HomeViewFactory callback;
    private HomeMePresenter presenter;
    /**
     * Set by a WeChat sync event and consumed by refreshIfPending, so a sync that arrives while
     * the view is idle triggers one refresh later instead of an immediate one.
     */
    private boolean pendingRefresh;
    private MultiTypeAdapter adapter;
    /**
     * The same list instance is handed to the adapter and then cleared and refilled in place, so
     * the adapter always shows its current contents.
     */
    private List<Object> items;
    private RelativeLayout gamesCenterView;
    private PullRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private XLinearLayoutManager layoutManager;
    private TextView emptyView;
    private ProgressBar loadingBar;
    private View rootView;
    /**
     * Reset to 1 on every refresh and raised by one after each non-empty load; only page 1 is ever
     * sent to the presenter from this class.
     */
    private int pageNum;
    /**
     * Created in setupView; filled by splitFeatureItems with the entries removed from the main
     * list.
     */
    private List<HomeMeFeatures.DataBean.ListBean> featureItems;

    public HomeMeView(Context context, HomeMePresenter presenter, HomeViewFactory homeViewFactory) {
        this.pageNum = 1;
        this.items = new ArrayList<>();
        this.context = context;
        this.presenter = presenter;
        this.callback = homeViewFactory;
    }

    private void showEmptyView() {
        if (this.emptyView != null) {
            // 0 is View.VISIBLE.
            this.emptyView.setVisibility(0);
        }
    }

    private void hideEmptyView() {
        if (this.emptyView != null) {
            // 8 is View.GONE, which also frees the view's layout space.
            this.emptyView.setVisibility(8);
        }
    }

    // Moves every feature entry except the fixed settings entries out of the list into featureItems.
    private void splitFeatureItems() {
        // featureItems is cleared only when there is something to split, so an empty list keeps
        // the previous entries.
        if (this.items != null && !(this.items.isEmpty())) {
            this.featureItems.clear();
            // Iterating a snapshot lets the loop remove elements from items without a
            // ConcurrentModificationException.
            Iterator<Object> iterator = new CopyOnWriteArrayList<Object>(this.items).iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next instanceof HomeMeFeatures.DataBean.ListBean) {
                    HomeMeFeatures.DataBean.ListBean listBean = (HomeMeFeatures.DataBean.ListBean) next;
                    // Entries whose text matches one of these five strings stay in the list; the
                    // first string's entry is also flagged as first, presumably so its binder can
                    // style it as the top of that group.
                    if ("\u7528\u6237\u534f\u8bae".equals(listBean.getText()) || "\u9690\u79c1\u653f\u7b56".equals(listBean.getText()) || "\u5173\u4e8e\u6211\u4eec".equals(listBean.getText()) || "\u7248\u672c\u66f4\u65b0".equals(listBean.getText()) || "\u8054\u7cfb\u5ba2\u670d".equals(listBean.getText())) {
                        if ("\u7528\u6237\u534f\u8bae".equals(listBean.getText())) {
                            listBean.setFirst(true);
                        }
                    } else {
                        this.featureItems.add(listBean);
                        this.items.remove(next);
                    }
                }
            }
        }
    }

    private void hideLoading() {
        if (this.loadingBar != null) {
            this.loadingBar.setVisibility(8);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent goldUpdateEvent) {
        // The gold amount lives in the user-info item, which this handler expects at index 0; if
        // row 0 is anything else, nothing happens.
        if (goldUpdateEvent != null && this.items != null && !(this.items.isEmpty())) {
            Object obj = this.items.get(0);
            if (obj instanceof HomeMeUserInfo) {
                HomeMeUserInfo homeMeUserInfo = (HomeMeUserInfo) obj;
                HomeMeUserInfo.DataBean dataBean = homeMeUserInfo.getData();
                if (dataBean != null) {
                    // The new value is read from the shared-preference cache, not from the event,
                    // with "0" when the key is absent, then formatted for display.
                    dataBean.setGold(GoldFormatter.format(SpCache.INSTANCE.getString("KEY_USER_GOLD", "0")));
                    if (this.adapter != null) {
                        // Only row 0 is rebound, so the rest of the list keeps its state.
                        this.adapter.notifyItemChanged(0);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, whatever pages were loaded before.
        this.pageNum = 1;
        hideLoading();
        hideEmptyView();
        // Without a presenter no load can start, and the TabConfigEvent below is not posted
        // either.
        if (this.presenter == null) {
            return;
        }
        this.presenter.onStart();
        this.presenter.onRefresh(this.pageNum);
        EventBus.getDefault().post(new TabConfigEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent synWeChatEvent) {
        if (synWeChatEvent != null && synWeChatEvent.isSynWeChat()) {
            this.pendingRefresh = true;
            LogUtil.d(logTag, "onSynWeChatEvent");
        }
    }

    public void setupView(Bundle bundle) {
        if (this.context == null) {
            return;
        }
        // Inflated with no parent; the caller obtains the view elsewhere and attaches it.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.home_me_view, null);
        this.featureItems = new ArrayList<>();
        this.adapter = new MultiTypeAdapter();
        // Every class placed into items needs a binder registered here, or the adapter cannot
        // display it.
        this.adapter.register(HomeMeUserInfo.class, new HomeUserInfoBinder(this.callback));
        this.adapter.register(HomeBannerInfo.class, new HomeBannerBinder());
        this.adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskBinder(AnswerEvent.ANSWER_TYPE, 1));
        this.adapter.register(HomeMeFeatures.DataBean.ListBean.class, new HomeFeatureBinder());
        this.adapter.register(HomeMeDivider.class, new HomeDividerBinder());
        this.adapter.register(HomeMeCompany.class, new HomeCompanyBinder());
        this.adapter.register(HomeImageTask.class, new HomeImageTaskBinder());
        this.adapter.register(HomeImageAdTask.class, new HomeImageAdTaskBinder());
        this.gamesCenterView = (RelativeLayout) this.rootView.findViewById(R.id.games_center_view);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
        this.emptyView = (TextView) this.rootView.findViewById(R.id.empty_view);
        this.loadingBar = (ProgressBar) this.rootView.findViewById(R.id.loading_bar);
        this.loadingBar.setVisibility(8);
        this.refreshLayout = (PullRefreshLayout) this.rootView.findViewById(R.id.pull_refresh_layout);
        this.layoutManager = new XLinearLayoutManager(this.context);
        this.layoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // No item animator, so full rebinds after notifyDataSetChanged do not animate.
        this.recyclerView.setItemAnimator(null);
        this.refreshLayout.setOnRefreshListener(this);
        // The first load starts 200 ms after setup instead of at once.
        this.rootView.postDelayed(new Runnable() {
            public void run() {
                HomeMeView.this.onRefresh();
            }
        }, 200L);
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ClickUtils throttles repeated taps so one tap on the empty view does not start
                // several refreshes.
                if (ClickUtils.canClick()) {
                    HomeMeView.this.onRefresh();
                }
            }
        });
        // Registered last, once every view the handlers touch exists; unregisterBus is its
        // counterpart.
        EventBus.getDefault().register(this);
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    public void onDestroy() {
    }

    public void onLoadFailed(String str) {
        hideLoading();
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
        // Existing rows stay on screen after a failure; the empty view appears only when the
        // adapter has nothing to show.
        if (this.adapter != null) {
            if (this.adapter.getItems() == null || this.adapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
        LogUtil.e(logTag, str);
    }

    public void onDataLoaded(List<Object> list) {
        hideLoading();
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
        // The adapter is created in setupView along with featureItems, so this check also keeps
        // splitFeatureItems from running before featureItems exists.
        if (this.adapter != null) {
            if (list != null && !list.isEmpty()) {
                this.items.clear();
                this.items.addAll(list);
                // The split runs before the list goes to the adapter, so the moved feature entries
                // never appear as rows.
                splitFeatureItems();
                AppConfig.INSTANCE.reload();
                hideEmptyView();
                this.adapter.setItems(this.items);
                this.adapter.notifyDataSetChanged();
                // After a load following a refresh, pageNum goes from 1 to 2.
                this.pageNum++;
            } else if (this.adapter.getItems() != null && this.adapter.getItems().isEmpty()) {
                showEmptyView();
            }
        }
    }

    public View getGamesCenterView() {
        return this.gamesCenterView;
    }

    public void refreshIfPending() {
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            onRefresh();
        }
    }

    public void openUserSettings() {
        Intent intent = new Intent(this.context, UserSettingActivity.class);
        // featureItems is an ArrayList, so the cast to Serializable holds; the receiver reads it
        // under the key "HomeMeFeaturesList".
        intent.putExtra("HomeMeFeaturesList", (Serializable) this.featureItems);
        this.context.startActivity(intent);
    }
}
