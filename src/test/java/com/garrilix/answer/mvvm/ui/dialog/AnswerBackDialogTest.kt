package com.garrilix.answer.mvvm.ui.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The popup that the puzzle page shows on leaving. */
@RunWith(RobolectricTestRunner::class)
class AnswerBackDialogTest {

    @Test
    fun theTimeInTheEnergyTitleCountsDown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val outres = Gson().fromJson(
            """{"is_show":1,"p":5,"tip_obj":{"title_msg":"05:00后恢复1点能量"}}""",
            AnswerBackBean.Outres::class.java
        )
        XPopup.Builder(activity).asCustom(AnswerBackDialog(activity, outres) {}).show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // three seconds on, just under 04:57 is left
        assertEquals("04:56后恢复1点能量", activity.findViewById<TextView>(R.id.titleTv).text.toString())
    }
}
