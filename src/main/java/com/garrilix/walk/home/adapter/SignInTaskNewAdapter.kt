/*
 * Renders daily sign-in reward cells in two layouts, view types 0 and 1, registered in init. The
 * multi-item adapter takes each cell's type from the item itself. When attached to a grid, the
 * cell at position 6 spans two columns. Each bind compares item.day with item.today to pick one of
 * three styles: past days show expired or claimed, future days show locked, and the current day
 * shows the withdraw state. Future and current days also show an optional corner badge from
 * jiaobiao.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R
import me.hgj.jetpackmvvm.ext.view.gone

class SignInTaskNewAdapter : BaseMultiItemQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.item_sign_in_task_new_0)
        addItemType(1, R.layout.item_sign_in_task_new_1)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager gets the span rule; other layout managers keep their default
        // sizing.
        if (recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The seventh cell (index 6) takes two spans, and every other cell takes one.
                    if (position == 6) {
                        return 2
                    } else {
                        return 1
                    }
                }

            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        val rootView = holder.getView<View>(R.id.itemLay)
        val signDayTv = holder.getView<TextView>(R.id.signDayTv)
        val signStatusTv = holder.getView<TextView>(R.id.signStatusTv)
        val signStatusIv = holder.getView<ImageView>(R.id.signStatusIv)
        val goldTipsTv = holder.getView<ShapeTextView>(R.id.goldTipsTv)
        signDayTv.text = "第${item.day}天"
        // Past day, for example day 2 when today is 4. The badge is hidden and the status depends
        // on is_signed: 0 means expired, and any other value means claimed.
        if (item.day < item.today) {
            //已过去
            goldTipsTv.gone()
            rootView.setBackgroundResource(R.drawable.shape_bg_sign_task_item_none)
            signDayTv.setBackgroundResource(R.drawable.shape_bg_sign_task_item_text_none)
            signDayTv.setTextColor(Color.parseColor("#999999"))
            signStatusTv.setTextColor(Color.parseColor("#818181"))
            // Resource 0 clears a background that a recycled view may have kept from the
            // current-day branch, which sets a white one.
            signStatusTv.setBackgroundResource(0)
            if (item.is_signed==0){
                signStatusTv.text = "已过期"
                signStatusIv.setImageResource(R.mipmap.sign_in_dialog_icon_sign_cha)
            }else{
                signStatusTv.text = "已领取"
                signStatusIv.setImageResource(R.mipmap.sign_in_dialog_icon_sign_gou)
            }


        } else if (item.day > item.today) {
            //未开启
            rootView.setBackgroundResource(R.drawable.shape_bg_sign_task_item_def)
            // Future day (day greater than today) gets the locked style, with dimmed colours and a
            // masked gold icon.
            signDayTv.setBackgroundResource(R.drawable.shape_bg_sign_task_item_text_def)
            signDayTv.setTextColor(Color.parseColor("#99FFFFFF"))
            signStatusTv.setTextColor(Color.parseColor("#99F8511E"))
            signStatusTv.setBackgroundResource(0)
            signStatusTv.text = "待解锁"
            signStatusIv.setImageResource(R.mipmap.sign_in_dialog_icon_gold_mask)
            // Visibility is set in both this branch and the current-day branch, because the
            // past-day branch hides the badge and views are recycled.
            goldTipsTv.visibility=if(item.jiaobiao.isNullOrEmpty()) View.GONE else View.VISIBLE
            goldTipsTv.text=item.jiaobiao
            goldTipsTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FD776C")).intoBackground()
            goldTipsTv.setTextColor(Color.parseColor("#99FFFFFF"))

        } else {
            //已开启
            rootView.setBackgroundResource(R.drawable.shape_bg_sign_task_item_select)
            // Current day (day equals today) is highlighted: the day label background is cleared
            // and the badge is solid red.
            signDayTv.setBackgroundResource(0)
            signDayTv.setTextColor(Color.parseColor("#FFFFFF"))
            signStatusTv.setTextColor(Color.parseColor("#F8511E"))
            signStatusTv.setBackgroundResource(R.drawable.bg_shape_white_16)
            signStatusTv.text = "待提现"
            signStatusIv.setImageResource(R.mipmap.sign_in_dialog_icon_gold)
            goldTipsTv.visibility=if(item.jiaobiao.isNullOrEmpty()) View.GONE else View.VISIBLE
            goldTipsTv.text=item.jiaobiao
            goldTipsTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF2B2B")).intoBackground()
            goldTipsTv.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}
