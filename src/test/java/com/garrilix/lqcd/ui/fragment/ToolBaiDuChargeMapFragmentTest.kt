package com.garrilix.lqcd.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mapapi.map.MapView
import com.garrilix.lqcd.R
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolBaiDuChargeMapFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun pickingACityShowsItsChargingStations() {
        val home = server.home()
        // The tab is found by its title, so reordering the tabs does not break the test.
        home.select(HomeActivity.homeTabs().indexOfFirst { it.title == "充电桩" })
        val root = home.window.decorView
        tap(find(root, "北京市朝阳区")!!)
        tap(find(root, "确定")!!)      // the picker's first district: 北京市 北京市 东城区
        awaitMain { find(root, "北京市北京市东城区") != null }

        // A station's marker is a red dot on the map; tapping it opens its info window.
        val map = root.findViewById<MapView>(R.id.mapView)
        awaitMain { redDot(map) != null }
        // The first red pixel in row order: the topmost, then the leftmost.
        val (x, y) = redDot(map)!!
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A down and an up at the same point, with nothing between, read as a tap.
            map.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), it, x, y, 0))
        }
        awaitMain { true }
        val title = map.findViewById<TextView>(R.id.tvTitle)
        assertNotNull(title)
        assertTrue(title.text.startsWith("东城区充电站"))
    }

    private fun redDot(map: MapView): Pair<Float, Float>? {
        // The map is redrawn on every call, so awaitMain can keep looking until the marker is
        // drawn.
        val bitmap = Bitmap.createBitmap(map.width, map.height, Bitmap.Config.ARGB_8888)
        map.draw(Canvas(bitmap))
        // Only an exact match counts, so an anti-aliased or tinted edge pixel is not taken for the
        // marker.
        val red = Color.rgb(0xE8, 0x3E, 0x3E)
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            if (bitmap.getPixel(x, y) == red) return x.toFloat() to y.toFloat()
        }
        return null
    }

    private fun tap(view: View) {
        (if (view.hasOnClickListeners()) view else view.parent as View).performClick()
        awaitMain { true }
    }

    /** The last visible view showing [text] (a popup sits above the page). */
    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
