package unnamed

import android.os.Bundle
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.poi.PoiResult

/**
 * The points of a POI search answer as markers on a map, one per point with a location (at most ten), each
 * carrying its index in the answer. A tap on one of them calls [onPoiClick] with that index.
 */
open class BasePoiOverlay(private val baiduMap: BaiduMap?) : BaiduMap.OnMarkerClickListener {

    private var poiResult: PoiResult = PoiResult()
    private val markers = ArrayList<Overlay>()

    fun setData(result: PoiResult) {
        poiResult = result
    }

    fun getPoiResult(): PoiResult = poiResult

    /** Puts the markers on the map, replacing those this overlay put there before. */
    fun addToMap() {
        val map = baiduMap ?: return
        // Old markers are removed first, so repeated calls do not stack markers.
        removeFromMap()
        // An index counts places in the answer, so a point skipped for having no location leaves a
        // gap and later indexes still match the answer.
        poiResult.allPoi.take(MAX_POI_SIZE).forEachIndexed { index, poi ->
            val location = poi.location ?: return@forEachIndexed
            val bundle = Bundle().apply { putInt(KEY_INDEX, index) }
            markers.add(map.addOverlay(MarkerOptions().position(location).extraInfo(bundle)))
        }
    }

    fun removeFromMap() {
        markers.forEach { it.remove() }
        markers.clear()
    }

    /** Moves the map so that all the markers are in view. */
    fun zoomToSpan() {
        val map = baiduMap ?: return
        // With no markers there is nothing to frame, and the map stays where it is.
        if (markers.isEmpty()) return
        val builder = LatLngBounds.Builder()
        markers.forEach { if (it is Marker) builder.include(it.position) }
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()))
    }

    /** A tap on the marker of point [index]; true when it was handled. */
    open fun onPoiClick(index: Int): Boolean = false

    override fun onMarkerClick(marker: Marker): Boolean {
        // Markers added to the same map by others are left to other listeners.
        if (marker !in markers) return false
        val info = marker.extraInfo ?: return false
        return onPoiClick(info.getInt(KEY_INDEX))
    }

    private companion object {
        const val MAX_POI_SIZE = 10
        const val KEY_INDEX = "index"
    }
}
