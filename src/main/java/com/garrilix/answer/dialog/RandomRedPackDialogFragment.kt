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
import androidx.fragment.app.FragmentManager

/**
 * The lucky red packet of the puzzle page: open it (by a video when isVideo) or close it. Each tap
 * closes the dialog and tells the listener.
 */
class RandomRedPackDialogFragment : DialogFragment() {

    interface OnRedPackListener {
        fun onOpen()
        fun onClose()
    }

    /**
     * None of these are kept in arguments; a recreated dialog shows an empty title and "开", with
     * no listener.
     */
    private var listener: OnRedPackListener? = null
    private var title: String = ""
    private var isVideo = false

    fun setOnRedPackListener(listener: OnRedPackListener) {
        this.listener = listener
    }

    /**
     * Counts as showing once added, even before the window is up, so it is true between show() and
     * the first draw.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true || isAdded

    fun showRedPack(manager: FragmentManager, tag: String?, title: String, isVideo: Boolean) {
        this.title = title
        this.isVideo = isVideo
        // Not cancelable: back and outside taps do nothing, so only the two buttons close it.
        isCancelable = false
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.parseColor("#E53935"))
            addView(TextView(context).apply {
                text = title
                textSize = 20f
                setTextColor(Color.WHITE)
            })
            addView(TextView(context).apply {
                text = if (isVideo) "看视频开红包" else "开"
                textSize = 18f
                setTextColor(Color.parseColor("#FFE082"))
                setPadding(0, pad, 0, pad)
                setOnClickListener {
                    // The dialog is dismissed before the listener runs; with no listener set, a
                    // tap only closes.
                    dismissAllowingStateLoss()
                    listener?.onOpen()
                }
            })
            addView(TextView(context).apply {
                text = "关闭"
                textSize = 14f
                setTextColor(Color.WHITE)
                setOnClickListener {
                    dismissAllowingStateLoss()
                    listener?.onClose()
                }
            })
        }
    }

    companion object {
        fun newInstance(): RandomRedPackDialogFragment = RandomRedPackDialogFragment()
    }
}
