package com.garrilix.common.webview

import android.content.Intent
import android.view.View
import com.garrilix.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bundled HTML is shown with its header; a launcher URL hides the header.
 */
@RunWith(RobolectricTestRunner::class)
class HtmlTextViewActivityTest {
    private fun open(url: String): HtmlTextViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HtmlTextViewActivity::class.java)
            .putExtra("Title", "title")
            .putExtra("Url", url)
        return Robolectric.buildActivity(HtmlTextViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheBundledHtmlAndTheCloseIconFinishes() {
        // The URL carries an HTML-escaped ampersand; the page still shows its bundled text.
        val activity = open("page?a=1&amp;b=2")
        val text = activity.findViewById<android.widget.TextView>(R.id.html_text)!!.text.toString()
        assertTrue(text, text.contains("示例"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.header_lay)!!.visibility)
        activity.findViewById<View>(R.id.closeIv)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLauncherUrlHidesTheHeader() {
        // The header is hidden for this launcher URL.
        val activity = open("youhui.launcher.page")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.header_lay)!!.visibility)
    }
}
