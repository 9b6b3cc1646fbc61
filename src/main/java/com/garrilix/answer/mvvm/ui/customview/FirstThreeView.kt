/*
 * Builds a compound view that stacks an avatar, a badge image, a name and a pass label, each
 * centred horizontally in a ConstraintLayout. The constructor reads XML attributes into fields,
 * then buildChildViews creates the children once. The name label is placed below the avatar's id
 * and the pass label below the name's id. The public setters update the stored field and the
 * matching child, so they are meant to be called after construction.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.garrilix.answer.R
import unnamed.ResUtils
import unnamed.dp

class FirstThreeView : ConstraintLayout {

    private var name: String? = "名字"
    private var pass: String? = "第几关"
    private var headImg: String? = ""
    @Dimension
    private var size: Float = 44f
    /**
     * Replaced in the constructor by the rankImg attribute, which becomes null when that attribute
     * is absent.
     */
    private var rankImage: Drawable? = ResUtils.getDrawable(context, R.mipmap.setup_close)
    private var strokeColor: ColorStateList? = null

    private var headImgView: ShapeableImageView? = null
    private var nameView: TextView? = null
    private var passView: TextView? = null

    /**
     * Delegates with defStyle 0; there is no context-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FirstThreeView)
        // TypedArray.getString returns null for an unset attribute, so the text defaults declared
        // above are replaced by null here.
        name = ta.getString(R.styleable.FirstThreeView_name)
        pass = ta.getString(R.styleable.FirstThreeView_passNum)
        headImg = ta.getString(R.styleable.FirstThreeView_headImg)
        strokeColor = ta.getColorStateList(R.styleable.FirstThreeView_strokeColor)
        rankImage = ta.getDrawable(R.styleable.FirstThreeView_rankImg)
        // getDimension gives pixels, while the 44f fallback is used as raw pixels, not dp.
        size = ta.getDimension(R.styleable.FirstThreeView_size, 44f)
        ta.recycle()

        buildChildViews()
    }

    private fun buildChildViews() {
//        头像
        headImgView = ShapeableImageView(context)
        headImgView?.let {
            it.id = R.id.iv_head_img
            it.strokeColor = strokeColor
            it.setPadding(1.dp, 1.dp, 1.dp, 1.dp)
            it.strokeWidth = 2.dp.toFloat()
            // Half the side length as the radius turns the square into a circle, e.g. size 132px
            // gives radius 66px.
            it.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, size / 2)
                .build()
        }
        // The float size is truncated to whole pixels for both width and height.
        val headLayoutParams = LayoutParams(size.toInt(), size.toInt())
        headLayoutParams.leftToLeft = LayoutParams.PARENT_ID
        headLayoutParams.rightToRight = LayoutParams.PARENT_ID
        headLayoutParams.topToTop = LayoutParams.PARENT_ID
        headLayoutParams.topMargin = 15.dp
        // Must be added before the name label is constrained to iv_head_img.
        addView(headImgView, headLayoutParams)
        Glide.with(context).load(headImg).into(headImgView!!)
//        rank
        val rankView = ImageView(context)
        rankView.setImageDrawable(rankImage)
        val rankLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        rankLayoutParams.leftToLeft = LayoutParams.PARENT_ID
        rankLayoutParams.rightToRight = LayoutParams.PARENT_ID
        // Pinned to the parent's top with no margin, while the avatar sits 15dp lower; being added
        // later, it is drawn over the avatar where they overlap.
        rankLayoutParams.topToTop = LayoutParams.PARENT_ID

        addView(rankView, rankLayoutParams)
//name
        nameView = TextView(context)
        nameView?.let {
            it.maxWidth = 90.dp
            it.id = R.id.tv_rank_name
            it.text = name
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            it.setTextColor(it.context.getColor(R.color.color_BEA87A))
            it.isSingleLine = true
            it.ellipsize = TextUtils.TruncateAt.END
        }
        val nameLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        nameLp.leftToLeft = LayoutParams.PARENT_ID
        nameLp.rightToRight = LayoutParams.PARENT_ID
        // Depends on the id given to the avatar above.
        nameLp.topToBottom = R.id.iv_head_img
        nameLp.topMargin = 9.dp
        addView(nameView, nameLp)
//        关卡
        passView = TextView(context)
        passView?.let {
            it.maxWidth = 80.dp
            it.text = pass
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            it.setTextColor(it.context.getColor(R.color.color_896433))
            it.isSingleLine = true
            it.ellipsize = TextUtils.TruncateAt.END
        }
        val passLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        passLp.leftToLeft = LayoutParams.PARENT_ID
        passLp.rightToRight = LayoutParams.PARENT_ID
        // Depends on tv_rank_name, assigned to the name label; the pass label itself has no id.
        passLp.topToBottom = R.id.tv_rank_name
        passLp.topMargin = 3.dp
        addView(passView, passLp)
    }


    /**
     * Starts a new Glide load into the existing avatar; throws if the avatar view was never built.
     */
    fun setHeadImg(url: String) {
        headImg = url
        Glide.with(context).load(headImg).into(headImgView!!)
    }

    fun setName(mName: String) {
        name = mName
        nameView?.text = mName
    }

    fun setPass(mPass: String) {
        this.pass = mPass
        // Unlike the constructor's plain text, this input is parsed as HTML, while the field keeps
        // the raw string.
        passView?.text = Html.fromHtml(mPass)
    }

}
