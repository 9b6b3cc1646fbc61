package com.garrilix.answer.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** "How to answer": the rules of the idiom board, closed with 知道了. */
class IdiomGuideDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 20dp in pixels, e.g. density 3 gives 60 px.
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "如何答题"
                textSize = 18f
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                text = "1. 点击棋盘上的空格选中它；\n2. 点击下方的文字填入空格；\n3. 横竖的成语全部填对即可过关，填错的字可点击取回。"
                textSize = 14f
                setTextColor(Color.parseColor("#666666"))
                // Half the padding above and below the body text, 30 px at density 3.
                setPadding(0, pad / 2, 0, pad / 2)
            })
            addView(TextView(context).apply {
                text = "知道了"
                textSize = 16f
                setTextColor(Color.parseColor("#F0393A"))
                gravity = Gravity.CENTER
                // Allowing state loss means a tap after the host saved its state does not throw.
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    companion object {
        /**
         * Takes no arguments, so there is nothing to restore after recreation.
         */
        fun newInstance(): IdiomGuideDialogFragment = IdiomGuideDialogFragment()
    }
}
