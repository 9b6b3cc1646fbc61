package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.host.core.view.BasePagerAdapter;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdCodeUtils;
import unnamed.AdLoadResult;
import unnamed.DrawHelper;
import unnamed.DrawItem;
import unnamed.UserInfo;

/**
 * Pager adapter for the draw feed that filters out one user's items, picks a holder class per item
 * type and keeps exactly one current holder attached.
 */
public class DrawAdapter extends BasePagerAdapter {
    private String channelName;
    private String pageScene;
    private int startPosition = 0;
    private int adOffset = 0;
    private Map<String, Object> extras;
    private int loadType;
    private DPWidgetDrawParams drawParams;
    private List<DrawItemType> extraItems = new ArrayList<>();
    private final Set<Integer> extraPositions = new HashSet<>();
    private DrawCallback callback;
    private DrawBaseHolder currentHolder;
    private int selectedPosition = -1;
    private DrawHelper adHelper;
    private DrawHelper nativeAdHelper;
    private DrawHelper reportHelper;
    private DrawHelper cpuAdHelper;
    private String filterUserId;

    public DrawAdapter(Context context, Map<String, Object> extras) {
        super(context);
        this.extras = extras;
    }

    /**
     * Returns null when the item is a DrawItem whose user id equals filterUserId; with no filter
     * set every object comes back unchanged.
     */
    private Object filterItem(Object object) {
        if (!TextUtils.isEmpty(filterUserId) && object instanceof DrawItem) {
            DrawItem item = (DrawItem) object;
            UserInfo userInfo = item.getUserInfo();
            if (userInfo != null && TextUtils.equals(userInfo.getUserId(), filterUserId)) {
                LG.d("DrawAdapter2", "userId = " + userInfo.getUserId() + " isBlocked = " + userInfo.isBlocked());
                object = null;
            }
        }
        return object;
    }

    /**
     * With no filter the caller's list is returned as is; otherwise a new list is built, so a null
     * or empty input yields an empty list rather than null.
     */
    private List<Object> filterItems(List<Object> objects) {
        if (TextUtils.isEmpty(filterUserId)) {
            return objects;
        }
        List<Object> objectList = new ArrayList<>();
        if (objects != null && !objects.isEmpty()) {
            for (int i = 0; i < objects.size(); i++) {
                final Object object = objects.get(i);
                final Object result = filterItem(object);
                if (result != null) {
                    // The original object is kept, not the filter result, since a non-null result
                    // is always the same object.
                    objectList.add(object);
                }
            }
        }
        return objectList;
    }

    @Override
    public void replaceItems(List items) {
        super.replaceItems(filterItems(items));
    }

    public void resumeCurrent() {
        if (currentHolder != null) {
            currentHolder.onResume();
        }
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setFilterUserId(String filterUserId) {
        this.filterUserId = filterUserId;
    }

    public void onUserInvisible() {
        if (currentHolder != null) {
            currentHolder.onPause();
            LG.i("DrawAdapter2", "onUserInvisible holder pause");
        }
    }

    /**
     * 返回数据条数与已记录的额外条目数之和
     */
    public int getTotalCount() {
        // extraItems gets at most one entry per index, on the first getItem call for an ad or
        // banner, and is never cleared here.
        return getCount() + extraItems.size();
    }

    @Override
    protected BasePagerAdapter.Holder createViewHolder(ViewGroup parent, int type, int position) {
        return createHolder(parent, type, position);
    }

    @Override
    protected void bindHolder(BasePagerAdapter.Holder holder, Object object, int position, boolean pageSelected) {
        bindHolder((DrawBaseHolder) holder, object, position, pageSelected);
    }

    /**
     * Type codes must match getItemViewType: 2000 live ad, 2001 ad card, 2002 native ad, 2003
     * coupon native ad, 1001 landing ad, anything else the regular video holder.
     */
    protected DrawBaseHolder createHolder(ViewGroup parent, int type, int position) {
        DrawBaseHolder viewHolder;
        if (type == 2000) {
            viewHolder = new DrawAdHolder(startPosition, adHelper, callback, drawParams);
        } else if (type == 2001) {
            viewHolder = new DrawAdVideoHolder(startPosition, adHelper, callback, drawParams);
        } else if (type == 2002) {
            viewHolder = new DrawAdNativeHolder(startPosition, adHelper, callback, drawParams);
        } else if (type == 2003) {
            viewHolder = new DrawAdCouponHolder(startPosition, adHelper, callback, drawParams);
        } else if (type == 1001) {
            viewHolder = new DrawAdLandingHolder(startPosition, callback, drawParams, loadType, pageScene, channelName, extras);
        } else {
            viewHolder = new DrawVideoHolder(startPosition, adOffset, callback, drawParams, loadType, pageScene, channelName, adHelper, cpuAdHelper, extras, nativeAdHelper, reportHelper);
        }
        return viewHolder;
    }

    protected void bindHolder(DrawBaseHolder holder, Object object, int position, boolean pageSelected) {
    }

    public void refresh() {
        setItemsAndRun(getDataList(), null);
    }

    @Override
    public void addItems(List items) {
        super.addItems(filterItems(items));
    }

    public void setPageScene(String pageScene) {
        this.pageScene = pageScene;
    }

    @Override
    public Object getItem(int i) {
        Object object = super.getItem(i);
        if (!extraPositions.add(i)) {
            return object;
        }
        if (object instanceof DrawItem) {
            DrawItem item = (DrawItem) object;
            if (item.isNativeAd()) {
                extraItems.add(DrawItemType.ofVideoAd(i));
            } else if (item.isLandingAd()) {
                extraItems.add(DrawItemType.ofNativeAd(i));
            } else if (item.isBanner()) {
                extraItems.add(DrawItemType.ofBanner(i));
            }
        } else if (object instanceof AdCardItem || object instanceof LiveAdItem) {
            extraItems.add(DrawItemType.ofVideoAd(i));
        }
        return object;
    }

    public void setDrawParams(DPWidgetDrawParams drawParams) {
        this.drawParams = drawParams;
    }

    @Override
    public void insertItems(int i, List items) {
        super.insertItems(i, filterItems(items));
    }

    @Override
    protected int getItemViewType(int i) {
        Object object = getData(i);
        if (object instanceof LiveAdItem) {
            return 2000;
        }
        if (object instanceof AdCardItem) {
            return 2001;
        }
        if (object instanceof DrawItem) {
            final DrawItem drawItem = (DrawItem) object;
            if (drawItem.isNativeAd()) {
                // The coupon check reads the ad code ids from drawParams and passes null for both
                // when drawParams is unset.
                final boolean isCouponAd = AdCodeUtils.isCouponAdCode(drawParams == null ? null : drawParams.mAdCodeId, drawParams == null ? null : drawParams.mNativeAdCodeId);
                if (isCouponAd) {
                    return 2003;
                }
                return 2002;
            } else if (drawItem.isLandingAd()) {
                return 1001;
            }
        }
        return 1000;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setAdOffset(int adOffset) {
        this.adOffset = adOffset;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCallback(DrawCallback callback) {
        this.callback = callback;
    }

    /**
     * Acts only when the position changes; the old holder is deactivated and detached before the
     * new one is attached, so at most one holder is attached at a time.
     */
    public void onPageSelected(int pos, DrawBaseHolder holder, boolean isNeedPause) {
        if (pos != selectedPosition) {
            selectedPosition = pos;
            if (currentHolder != holder) {
                if (currentHolder != null) {
                    currentHolder.setActive(false);
                    currentHolder.onDetach();
                    currentHolder = null;
                }
                currentHolder = holder;
                if (currentHolder != null) {
                    currentHolder.onAttach();
                    if (isNeedPause) {
                        // The new holder is attached first and then paused, so it is current but
                        // not playing.
                        holder.onPause();
                        LG.i("DrawAdapter2", "DrawAdapter2 onPageSelected holder pause, pos = " + pos + " , holder = " + holder + " ,isNeedPause = " + isNeedPause);
                    }
                }
            }
        }
    }

    /**
     * Keeps only the items before pos and reports count - pos as removed. Nothing changes when the
     * list is empty or pos is the last index or beyond. For example, with count 10 and pos 4,
     * items 0 to 3 stay and 6 is returned.
     */
    public int removeItemsBefore(int pos) {
        int removeCount = 0;
        int count = getCount();
        if (count <= 0 || pos >= count - 1) {
            return removeCount;
        }
        List<Object> objectList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (i >= pos) {
                break;
            }
            Object object = getData(i);
            // Null entries below pos are also dropped, so the list may end shorter than pos while
            // the reported count is still count - pos.
            if (object != null) {
                objectList.add(object);
            }
        }
        dataList.clear();
        dataList.addAll(objectList);
        removeCount = count - pos;
        notifyRangeRemoved(pos, removeCount);
        return Math.max(removeCount, 0);
    }

    public void setHelpers(DrawHelper adHelper, DrawHelper cpuAdHelper, DrawHelper nativeAdHelper, DrawHelper reportHelper) {
        this.adHelper = adHelper;
        this.nativeAdHelper = nativeAdHelper;
        this.reportHelper = reportHelper;
        this.cpuAdHelper = cpuAdHelper;
    }

    /**
     * 替换数据，并在替换前后处理当前 holder 的状态
     */
    public void setItemsAndRun(List<Object> items, Runnable runnable) {
        if (currentHolder != null) {
            currentHolder.setActive(false);
        }
        if (runnable != null) {
            // 处理一些刷新数据之前要处理的其他操作
            runnable.run();
        }
        replaceItems(items);
        selectedPosition = -1;
        if (currentHolder != null) {
            currentHolder.onDetach();
            currentHolder = null;
        }
    }

    public interface DrawCallback {
        int getPosition();

        void setLoading(boolean loading);

        void setRefreshing(boolean refreshing);

        void onDestroy();

        void onRefresh();

        void onItemClick(View itemView, DrawItem drawItem);

        void onItemLongClick(View itemView, DrawItem drawItem);

        void onItemShow(View itemView, DrawItem drawItem);

        void onData(Object data);

        String getCodeId();

        long getDuration();

        AdHelperBase getAdHelper();

        void onAdLoaded(AdLoadResult result);

        Context getContext();

        int getItemCount();

        String getUserId(DrawItem drawItem);
    }

}
