/*
 * Shows the result of an answer round in a centered popup whose layout, fed the answer type and a
 * click handler, decides which views appear. For type 0, onCreate styles a fixed reward message;
 * for any other type it styles the number of levels passed from result and fills in the message
 * and the remaining chance count. The click handler reports the user's choice back through
 * resultCallback (0 for confirm, 1 for retry) and then dismisses. Close dismisses first and then
 * notifies closeListener.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerResultBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.utils.ClickUtils

/**
 * 答题结果对话框
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    mActivity: Activity,
    private val answerType:Int,
    private val result: AnswerQYResultBean.Result?,
    private val resultCallback: (type: Int) -> Unit,
    private val closeListener: () -> Unit
) : com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup(mActivity) {
    private var binding: DialogAnswerResultBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_result
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is created from the inflated popup view, so this must run after
        // super.onCreate().
        binding = DataBindingUtil.bind(popupImplView)
        binding?.also {
            it.answerType = answerType
            it.clickHandler = ResultClickHandler()
        }
        if (answerType == 0) {
            val info = SpannableString("您已获得1000元现金奖励")
            // Span ends are exclusive, so 4..8 enlarges only "1000", while the color span 4..9
            // also covers "元".
            info.setSpan(
                AbsoluteSizeSpan(39, true),
                4,
                8,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            info.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_F34229)),
                4,
                9,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding?.tvResultTitle?.text = info
        } else {
            // The prefix is five characters, so the number starts at index 5, and length - 1
            // leaves out the trailing "关"; for cg_num 12 the text has length 8 and both spans
            // cover indices 5..7, the "12".
            val info = SpannableString("您一共闯过${result?.cg_num}关")
            info.setSpan(
                AbsoluteSizeSpan(44, true),
                5,
                info.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            info.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_F34229)),
                5,
                info.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.apply {
                tvResultText.text = info
                tvResultMsg.text = result?.cg_msg
                // A null count is treated as 0; the changed button label is what onConfirmClick
                // later checks to skip the callback.
                if ((result?.bm_surplus_count ?: 0) <= 0) {
                    btnConfirm.text = "我知道了"
                }
                tvChance.text = "还剩${result?.bm_surplus_count}次机会"
            }
        }
    }


    inner class ResultClickHandler {

        fun onConfirmClick(view: View) {
            if (!ClickUtils.canClick()) return

            // The confirm view must be a TextView; its label, not a flag, tells whether the user
            // can still play.
            if (TextUtils.equals(
                    (view as TextView).text,
                    "我知道了"
                )
            ) {
                dismiss()
                return
            }
            // The callback runs before dismiss, so the caller acts while the popup is still
            // attached.
            resultCallback.invoke(0)
            dismiss()
        }

        fun onCloseClick() {
            dismiss()
            closeListener.invoke()
        }


        fun onRetryClick() {
            // Retry is throttled the same way confirm is, so rapid taps report 1 at most once per
            // allowed click.
            if (!ClickUtils.canClick()) return
            resultCallback.invoke(1)
            dismiss()
        }
    }
}
