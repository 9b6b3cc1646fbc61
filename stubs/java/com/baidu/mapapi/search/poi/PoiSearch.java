// Stand-in for Baidu Map's PoiSearch (com.baidu.mapapi, not served by the registry): no map service is asked; a city
// search answers (on the main looper) with a few points made from the city and keyword ("<city><keyword>1号站", addresses
// in that city, coordinates near each other), paged by pageNum, and a detail search answers for a uid it gave out.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;
    private static final String[] STREETS = {"人民路", "建设路", "解放路", "中山路", "新华路", "和平路", "文化路", "胜利路"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, PoiInfo> given = new HashMap<>();
    private final Map<String, String> keywords = new HashMap<>();
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null) return false;
        final PoiResult result = new PoiResult();
        if (TextUtils.isEmpty(option.city) || TextUtils.isEmpty(option.keyword)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            String city = option.city;
            String keyword = option.keyword;
            // This stub builds its answer from the hash of city and keyword, so the same query
            // always yields the same points and uids; the Baidu PoiSearch asks Baidu's POI
            // service.
            int seed = (city + "|" + keyword).hashCode();
            int total = 6 + Math.floorMod(seed, 10);
            double baseLat = 22 + (seed & 0xffff) / 65536.0 * 18;
            double baseLng = 104 + ((seed >>> 16) & 0xffff) / 65536.0 * 17;
            int first = option.pageNum * PAGE_CAPACITY;
            for (int i = first + 1; i <= Math.min(total, first + PAGE_CAPACITY); i++) {
                result.pois.add(makePoi(city, keyword, i, baseLat, baseLng, option.scope == 2));
            }
            if (result.pois.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> {
            for (PoiInfo poi : result.getAllPoi()) {
                given.put(poi.uid, poi);
                keywords.put(poi.uid, option.keyword);
            }
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (option == null) return false;
        final String uid = option.poiUid;
        handler.post(() -> {
            PoiDetailSearchResult result = new PoiDetailSearchResult();
            // Here a detail search finds only uids this instance has handed out; the Baidu
            // PoiSearch asks the service for any uid.
            PoiInfo poi = uid == null ? null : given.get(uid);
            if (poi == null) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            } else {
                result.details.add(poi.poiDetailInfo != null ? poi.poiDetailInfo : detailOf(poi, keywords.get(uid)));
            }
            if (listener != null) listener.onGetPoiDetailResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        given.clear();
        keywords.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private static PoiInfo makePoi(String city, String keyword, int index, double baseLat, double baseLng, boolean withDetail) {
        String key = city + "|" + keyword + "|" + index;
        UUID id = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8));
        Random random = new Random(id.getMostSignificantBits());
        PoiInfo poi = new PoiInfo();
        poi.uid = id.toString().replace("-", "").substring(0, 24);
        poi.name = city + keyword + index + "号站";
        poi.city = city;
        poi.address = city + STREETS[random.nextInt(STREETS.length)] + (10 + random.nextInt(290)) + "号";
        poi.phoneNum = "";
        poi.location = new LatLng(baseLat + (random.nextDouble() - 0.5) * 0.06, baseLng + (random.nextDouble() - 0.5) * 0.06);
        if (withDetail) poi.poiDetailInfo = detailOf(poi, keyword);
        return poi;
    }

    private static PoiDetailInfo detailOf(PoiInfo poi, String keyword) {
        PoiDetailInfo detail = new PoiDetailInfo();
        detail.uid = poi.uid;
        detail.name = poi.name;
        detail.address = poi.address;
        detail.location = poi.location;
        detail.tag = keyword;
        detail.shopHours = "00:00-24:00";
        return detail;
    }
}
