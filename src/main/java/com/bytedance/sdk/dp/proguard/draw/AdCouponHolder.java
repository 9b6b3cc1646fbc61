package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.utils.LG;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CouponAdData;
import unnamed.DrawItemData;

/**
 * Holder for a coupon ad. The coupon layout stays hidden until initViews finds coupon data and
 * fills it.
 */
public class AdCouponHolder extends DrawHolderBase {
    private View couponLayout;
    private View currencyView;
    private TextView amountView;
    private TextView typeView;
    private TextView expiredView;

    public AdCouponHolder(View itemView, DrawItemData item) {
        super(itemView, item);
    }

    @Override
    public void hideCoupon() {
        if (couponLayout == null) return;
        couponLayout.setVisibility(View.GONE);
    }

    @Override
    public List<View> getClickViews() {
        List<View> viewList = new ArrayList<View>();
        viewList.add(itemView);
        return viewList;
    }

    @Override
    public void initViews() {
        couponLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_coupon_layout);
        // Sub-views are looked up inside couponLayout, so the item view must contain that layout
        // or this line throws.
        currencyView = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_rmb);
        amountView = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_amount);
        typeView = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_type);
        expiredView = couponLayout.findViewById(R.id.ttdp_draw_ad_coupon_expired);
        CouponAdData adData = (CouponAdData) item;
        CouponAdData.CouponInfo couponInfo = adData.getCoupon();
        // Without coupon info the method returns before setting VISIBLE, leaving the layout in
        // whatever state it was in.
        if (couponInfo == null) {
            return;
        }
        // Only types 22 and 26 set a label; for any other type the type text stays as it was.
        if (couponInfo.type == 22) {
            typeView.setText("无门槛");
        } else if (couponInfo.type == 26) {
            typeView.setText(String.format("满%s可用", couponInfo.threshold));
        }
        amountView.setText(String.valueOf(couponInfo.amount));
        // Dates come in as yyyy-MM-dd and are shown as yyyy.MM.dd, for example 2020-01-05 becomes
        // 2020.01.05.
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat toFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Date date = null;
        Date endDate = null;
        try {
            date = fromFormat.parse(couponInfo.startTime);
            endDate = fromFormat.parse(couponInfo.endTime);
        } catch (ParseException e) {
            LG.e("Parse coupon validity period failed: " + e);
        }
        // If either date fails to parse, the validity text is left unset, but the coupon is still
        // shown.
        if (date != null && endDate != null) {
            expiredView.setText(String.format("有效期 %s至%s", toFormat.format(date), toFormat.format(endDate)));
        }
        couponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public List<View> getExposureViews() {
        List<View> viewList = new ArrayList<View>();
        viewList.add(couponLayout);
        return viewList;
    }

    @Override
    public void onTimeUpdate(long updatePosition, long duration) {

    }
}
