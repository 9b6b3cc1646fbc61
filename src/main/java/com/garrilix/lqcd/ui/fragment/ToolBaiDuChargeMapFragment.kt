/*
 * Shows a Baidu map of charging stations in one district and lets the user change that district.
 * The district name comes from SpCache; a PoiSearch city search for the charging-station keyword
 * runs when the view is set up and again after every city pick. A successful result replaces all
 * map overlays with a PoiOverlay, which also becomes the marker click listener. Tapping a marker
 * opens a custom InfoWindow and starts a detail search. The map view's pause, resume and destroy
 * calls are forwarded from the fragment's lifecycle.
 */
package com.garrilix.lqcd.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchOption
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.garrilix.common.utils.ToastUtils
import com.garrilix.lqcd.databinding.ChargeMapViewBinding
import com.garrilix.lqcd.databinding.ToolFragmentBaiduChargeMapBinding
import com.garrilix.lqcd.viewmodel.ToolBaiDuChargeMapViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.popup.CityPickerPopup
import unnamed.BasePoiOverlay
import unnamed.CitySelectListener
import unnamed.SpCache
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

class ToolBaiDuChargeMapFragment : BaseDbFragment<ToolBaiDuChargeMapViewModel, ToolFragmentBaiduChargeMapBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = CityPickerClick()
        // 状态栏占位高度
        TopInsetHelper.applyTopInset(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(mActivity))
        // Insets must be applied before initMap so the map sits below the status-bar placeholder.
        initMap()
    }

    /**
     * This is a property initializer, so it runs at construction, before initView. The first
     * search therefore already uses the stored district, or the default when none was saved.
     */
    private var selectedCity = SpCache.getString(
        "SELECT_CITY_NAME", "朝阳区"
    )

    private fun initMap() {
        // 隐藏缩放按钮
        mDatabind.bmapView.showZoomControls(false)

        baiduMap = mDatabind.bmapView.map
        // The listener is registered before searchChargingStations runs, so the first result is
        // delivered to poiSearchListener.
        poiSearch = PoiSearch.newInstance()
        poiSearch?.setOnGetPoiSearchResultListener(poiSearchListener)
        searchChargingStations()
    }

    private fun searchChargingStations() {
        // 使用支持 keyword + city 的搜索方式
        val cityOption = PoiCitySearchOption()
            .city(selectedCity)
            .keyword("充电站")
            .pageNum(0)
            .scope(2)
            .cityLimit(true)

        // Does nothing if poiSearch has not been created yet. Results arrive asynchronously
        // through poiSearchListener.
        poiSearch?.searchInCity(cityOption)

    }

    private var baiduMap: BaiduMap? = null
    private var poiSearch: PoiSearch? = null

    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult) {
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // 清除地图上的旧覆盖物
                baiduMap?.clear()
                val overlay = PoiOverlay(baiduMap)
                overlay.setData(poiResult)
                overlay.addToMap()
                overlay.zoomToSpan()

                // The overlay is registered as the marker listener, so marker taps reach
                // PoiOverlay.onPoiClick.
                baiduMap?.setOnMarkerClickListener(overlay)

            } else {
                // Any error code, including an empty result, shows this toast and leaves the
                // current map unchanged.
                ToastUtils.show("该位置没有发现充电站")
            }
        }

        // The detail requested by PoiOverlay.onPoiClick arrives at one of these callbacks and is
        // not used.
        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {}

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {}

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {}
    }

    /**
     * Holds only the most recently shown window, so hideInfoWindow always hides that one.
     */
    private var infoWindow: InfoWindow? = null

    // 显示 InfoWindow
    private fun showPoiInfoWindow(poiInfo: PoiInfo) {
        val customView = ChargeMapViewBinding.inflate(layoutInflater)
        val poiDetail = poiInfo.poiDetailInfo

        // 设置 marker 信息
        customView.tvTitle.text = poiInfo.name
        // Tag and shop hours come from poiDetailInfo, while name, address and phone come straight
        // from the PoiInfo.
        customView.tvTag.text = poiDetail.tag
        customView.tvTime.text = poiDetail.shopHours  // 营业时间字段
        customView.tvAddress.text = poiInfo.address
        customView.tvPhone.text = poiInfo.phoneNum

        // The close button's view is passed on but ignored; hiding always targets the stored
        // infoWindow.
        customView.ivClose.setOnClickListener { v -> hideInfoWindow(v) }

        // The window is anchored at the station location with a y offset of -100.
        infoWindow = InfoWindow(
            customView.root,
            poiInfo.location,
            -100
        )
        baiduMap?.showInfoWindow(infoWindow, true)
    }

    private fun hideInfoWindow(v: View) {
        baiduMap?.hideInfoWindow(infoWindow)

    }


    inner class PoiOverlay(map: BaiduMap?) : BasePoiOverlay(map) {
        override fun onPoiClick(i: Int): Boolean {
            super.onPoiClick(i)
            // i indexes the current PoiResult's allPoi list, so it matches the marker order the
            // overlay drew from.
            val poiInfo = getPoiResult().allPoi[i]
            Log.d("PoiOverlay3", "onPoiClick: $poiInfo")
            // 展示自定义弹窗
            showPoiInfoWindow(poiInfo)
            // 搜索 POI 详情
            poiSearch?.searchPoiDetail(
                PoiDetailSearchOption().poiUid(poiInfo.uid)
            )
            // Returning true marks the marker click as handled.
            return true
        }
    }

    override fun onDestroy() {
        // The map view is destroyed before super.onDestroy, while mDatabind is still in use. The
        // search object is released afterwards.
        mDatabind.bmapView.onDestroy()
        super.onDestroy()
        poiSearch?.destroy()
    }


    override fun onPause() {
        super.onPause()
        mDatabind.bmapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.bmapView.onResume()
    }

    inner class CityPickerClick {
        fun showCityPicker() {
            val popupView: CityPickerPopup = CityPickerPopup(mActivity)
            popupView.setCityPickerListener(object : CitySelectListener {
                override fun onCitySelected(province: String, city: String, area: String, view: View?) {
                    Log.d("CityPickerPopup", "$province - $city - $area")
                    // The area, which is the district level, becomes the search city, matching the
                    // district-style default. It is saved so the next launch starts there.
                    selectedCity = area
                    SpCache.putString(
                        "SELECT_CITY_NAME",
                        selectedCity
                    )
                    SpCache.putString(
                        "SELECT_CITY_NAME_DETAIL", province + city + area
                    )
                    mViewModel.getCityName().value = province + city + area
                    // Runs a new search right away, whose result clears and redraws the overlay.
                    searchChargingStations()
                }

                // Scrolling changes and cancel do nothing; only a confirmed selection triggers a
                // search.
                override fun onCityChanged(province: String, city: String, area: String) {}

                override fun onCancel() {}
            })

            XPopup.Builder(mActivity)
                .asCustom(popupView)
                .show()
        }
    }


}
