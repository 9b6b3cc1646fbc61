/*
 * Shows a centered popup with the withdrawal amount parsed out of dataBean.withdraMsg and the
 * number of levels left before withdrawal becomes possible. onCreate fills these texts and wires
 * both buttons to dismiss. Once the popup is shown, doAfterShow reveals the close button, either
 * at once or after a delay when AppConfig asks for it, and onShow calls dismissBack.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.ccy.IdiomCGInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.isActivityAlive

@SuppressLint("ViewConstructor")
class AnswerTxLevelDialog(
    val activity: Activity,
    val dataBean:IdiomCGInfoBean.IdiomLevel,
    private val dismissBack: () -> Unit,
) : BaseCenterPopupView(activity){

    override fun getImplLayoutId() = R.layout.dialog_answer_tx_level
    override fun doAfterShow() {
        super.doAfterShow()
        // The delayed path waits 3000 ms off the main thread, then switches to Main and checks
        // that the activity is still alive before touching the view.
        if (AppConfig.shouldDelayClose()) {
            // Close button appears only after a delay
            GlobalScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    if (isActivityAlive(activity)) {
                        findViewById<ImageView>(R.id.closeIv)?.visible()
                    }
                }
            }
        } else {
            findViewById<ImageView>(R.id.closeIv)?.visible()
        }
      }

    override fun onCreate() {
        super.onCreate()
        val str = dataBean.withdraMsg
        // The amount is taken from index 2 up to the first "元". If "元" is missing, indexOf returns
        // -1, so the condition also requires "元" at index 2 or later.
        if (str != null && str.length>2 && str.indexOf("元") >= 2) {
            findViewById<TextView>(R.id.moneyTv)?.text = Html.fromHtml(activity.getString(R.string.answer_level_dialog_money,str.substring(2,str.indexOf("元"))),Html.FROM_HTML_MODE_COMPACT)
        }
        // Remaining levels are gkNum minus the levels already passed; with gkNum 10 and currentGk
        // 3 this gives 10 - 2 = 8.
        findViewById<TextView>(R.id.nextLevelTv).text = "${dataBean.gkNum-(dataBean.currentGk-1)}关后可提现"
        findViewById<ImageView>(R.id.closeIv).setOnClickListener(this::onCloseClick)
        findViewById<ImageView>(R.id.submitBtnIv).setOnClickListener(this::onSubmitClick)
    }

    /**
     * dismissBack runs each time the popup is shown, not when it is dismissed.
     */
    override fun onShow() {
        super.onShow()
        dismissBack()
    }

    private fun onCloseClick(view: View) {
       dismiss()
    }

    private fun onSubmitClick(view: View) {
        dismiss()
    }

}
