package com.garrilix.answer.mvvm.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.lqcd.awaitMain
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The withdraw-way popup of the challenge home reports the WeChat binding as it went. */
@RunWith(RobolectricTestRunner::class)
class SelectWithdrawWayDialogTest {

    private fun showDialog(vm: AnswerHomeViewModel) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        XPopup.Builder(activity).asCustom(SelectWithdrawWayDialog(activity, vm)).show()
        // The condition already holds, so this idles the main looper once and the popup is shown.
        awaitMain { true }
    }

    @Test
    fun aFailedWechatBindIsReportedAsFailed() {
        val vm = AnswerHomeViewModel()
        showDialog(vm)
        // Set on the main looper's thread, so the shown popup's observer runs at once.
        vm.wechatAuthResultLiveData.value = false
        awaitMain { true }
        // Only the latest toast is read, so each test shows the dialog afresh.
        assertEquals("绑定微信失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWechatBindIsReportedAsDone() {
        val vm = AnswerHomeViewModel()
        showDialog(vm)
        vm.wechatAuthResultLiveData.value = true
        awaitMain { true }
        assertEquals("绑定微信成功", ShadowToast.getTextOfLatestToast())
    }
}
