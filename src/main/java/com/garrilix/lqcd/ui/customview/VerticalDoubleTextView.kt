/*
 * Shows two stacked lines of text as one view. The constructor copies the dTop* and dBottom* XML
 * attributes into private fields, and only then does initViews build two TextViews from them and
 * add them top to bottom in a vertical LinearLayout. Both children stay readable from outside
 * after construction, so callers can change their text or style later.
 */
package com.garrilix.lqcd.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.lqcd.R

class VerticalDoubleTextView : LinearLayout {
    /**
     * Assigned once in initViews. Reading it before the constructor finishes throws, and the
     * private setter stops outside code from swapping out the child already added to the layout.
     */
    lateinit var topTextView: TextView
        private set
    lateinit var bottomTextView: TextView
        private set

    //默认文本
    private val defaultTopText = "顶部文本"
    private val defaultBottomText = "底部文本"

    private var topText: String? = defaultTopText
    /**
     * -1 means no size or style was given, and initViews then leaves the TextView's default.
     */
    private var topTextSize = -1
    private var topTextStyle = -1
    private var bottomText: String? = defaultBottomText
    private var bottomTextSize = -1
    private var bottomTextStyle = -1
    private var topTextColor: Int? = null
    private var bottomTextColor: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalDoubleTextView)
        topText = typeArray.getString(R.styleable.VerticalDoubleTextView_dTopText)
        // The size is read as a plain integer and later set through TextView.textSize, which takes
        // it as sp, so dTopTextSize=16 gives 16sp.
        topTextSize = typeArray.getInt(R.styleable.VerticalDoubleTextView_dTopTextSize, -1)
        //0,1代表字体的样式
        topTextStyle = typeArray.getInt(R.styleable.VerticalDoubleTextView_dTopTextStyle, -1)
        // Black is the fallback when no color attribute is set, so both color fields hold a value
        // after construction.
        topTextColor = typeArray.getColor(
            R.styleable.VerticalDoubleTextView_dTopTextColor,
            Color.parseColor("#FF000000")
        )
        bottomText = typeArray.getString(R.styleable.VerticalDoubleTextView_dBottomText)
        bottomTextSize = typeArray.getInt(R.styleable.VerticalDoubleTextView_dBottomTextSize, -1)
        bottomTextStyle = typeArray.getInt(R.styleable.VerticalDoubleTextView_dBottomTextStyle, -1)
        bottomTextColor = typeArray.getColor(
            R.styleable.VerticalDoubleTextView_dBottomTextColor,
            Color.parseColor("#FF000000")
        )
        // Recycled only after every attribute has been copied into fields, since a recycled
        // TypedArray must not be read.
        typeArray.recycle()
        //布局初始化
        initViews()
    }

    //初始化布局
    private fun initViews() {
        orientation = VERTICAL

        //初始化上层的文本
        val topTextView = TextView(context)
        topTextView.text = topText
        if (topTextSize != -1) {
            topTextView.textSize = topTextSize.toFloat()
        }
        if (topTextStyle != -1) {
            // Only 0 (normal) and 1 (bold) are handled. Any other value keeps the TextView's
            // default typeface.
            when (topTextStyle) {
                0 -> {
                    topTextView.typeface = Typeface.DEFAULT
                }
                1 -> {
                    topTextView.typeface = Typeface.DEFAULT_BOLD
                }
            }
        }
        if (topTextColor != null) {
            topTextView.setTextColor(topTextColor!!)
        }
        // Set after the style branch, so the top line is drawn bold even when dTopTextStyle is 0.
        topTextView.paint.isFakeBoldText = true
        this.topTextView = topTextView

        val topParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        topParams.gravity = Gravity.CENTER
        addView(this.topTextView, topParams)

        //初始化下层的文本
        val bottomTextView = TextView(context)
        bottomTextView.text = bottomText
        if (bottomTextSize != -1) {
            bottomTextView.textSize = bottomTextSize.toFloat()
        }
        if (bottomTextStyle != -1) {
            when (bottomTextStyle) {
                0 -> {
                    bottomTextView.setTypeface(Typeface.DEFAULT)
                }
                1 -> {
                    bottomTextView.setTypeface(Typeface.DEFAULT_BOLD)
                }
            }
        }
        if (bottomTextColor != null) {
            bottomTextView.setTextColor(bottomTextColor!!)
        }
        // Layout gravity centers each child across the stack, and this gravity also centers the
        // bottom text inside its own bounds.
        bottomTextView.gravity = Gravity.CENTER
        this.bottomTextView = bottomTextView

        val bottomParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        bottomParams.gravity = Gravity.CENTER
        addView(this.bottomTextView, bottomParams);
    }
}
