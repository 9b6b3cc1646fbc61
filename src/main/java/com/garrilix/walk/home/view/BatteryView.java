/*
 * Shows the phone's battery level and charging state as a compound layout of texts, Lottie
 * animations and a BatteryProgressView. updateBatteryUI reads the level and charging state from
 * PowerUtils and switches between two looks. While charging, the text is green, the charge and
 * scan animations play, the button is disabled and the bar sweeps or sits full. When idle, the
 * label is grey, the "一键省电" button is enabled, and the bar is static, red at 20% or less and green
 * above that. Enabled button clicks post an EventTaskClick tagged "yjsd" on the default EventBus.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.bean.walk.EventTaskClick;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.PowerUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.LogUtil;

public class BatteryView extends LinearLayout {

    private Context context;

    private View rootView; // 页面
    private RelativeLayout rewardGoldLay;
    private LottieAnimationView chargingAnim;
    private BatteryProgressView powerView;
    private TextView statusText;
    private TextView percentText;
    private TextView chargeText;
    private LottieAnimationView scanAnim;
    private LinearLayout chargeLay;

    private RotateAnimation rotateAnim;


    /**
     * Set by setBatteryStatus and updateBatteryUI, forced to 2 while charging, and read only in
     * log lines.
     */
    private int batteryStatus;


    public BatteryView(Context context,  AttributeSet attrs) {
        super( context, attrs);
        initView(context);
    }


    private void initView(Context context) {

        // With no context the child views stay null, and updateBatteryUI then returns early
        // because of its null checks.
        if (context == null) {
            return;
        }
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.battery_view_layout, this, true);
        if (rootView == null) {
            return;
        }

        rewardGoldLay = rootView.findViewById(R.id.battery_bg_lay);
        chargingAnim = rootView.findViewById(R.id.charging_run);
        powerView = rootView.findViewById(R.id.powerView);
        statusText = rootView.findViewById(R.id.currentPowerText);
        percentText = rootView.findViewById(R.id.battery_percentage_tv);
        chargeText = rootView.findViewById(R.id.chargeTextTv);
        scanAnim = rootView.findViewById(R.id.ll_anmation_scan);
        chargeLay = rootView.findViewById(R.id.chargeLay);
        powerView.setGradientColors(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));
        rotateAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setDuration(800);
        // -1 is ValueAnimator-style infinite repeat, so it spins one full turn about its centre
        // every 800 ms without end.
        rotateAnim.setRepeatCount(-1);
        rotateAnim.setFillAfter(true);
        rotateAnim.setStartOffset(10);
        // Fills in the level and state right after inflation; the status passed here is
        // overwritten with 2 if charging.
        updateBatteryUI(0);
        chargeText.setOnClickListener(view -> {
            // Only reachable while idle, because the charging branch disables this text.
            EventBus.getDefault().post(new EventTaskClick("yjsd"));
        });
    }

    /**
     * 隐藏并停止扫描动画
     */
    private void hideScanAnim() {
        scanAnim.setVisibility(INVISIBLE);
        scanAnim.pauseAnimation();
    }

    /**
     * 获取已使用电量剩余时间
     */
    private String getUsedRemainingTime() {
        StringBuilder sb = new StringBuilder();
        if (context == null) {
            sb.append(0).append("分钟");
            return sb.toString();
        }
        int leftBattery = PowerUtils.getBatteryLevel(context);  // 剩余电量
        // Assumes 12.2 minutes per percent; e.g. 50% gives 610 minutes, floor(610/60) = 10 hours
        // and 610 % 60 = 10 minutes, so "10小时10分钟".
        double time = leftBattery * 12.2;
        int hourInt = (int) Math.floor(time / 60);
        // The cast applies before the modulo, so the fraction is dropped first.
        int minuteInt = (int) time % 60;
        if (hourInt > 0) {
            sb.append(hourInt).append("小时");
        }
        // Zero parts are left out, so a level of 0 yields an empty string and an exact hour count
        // yields hours only.
        if (minuteInt > 0) {
            sb.append(minuteInt).append("分钟");
        }
        LogUtil.d("BatteryView", "UsedRemainingTime " + " leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
        return sb.toString();
    }

    /**
     * 获取已充电剩余时间  充电10%大约用15分钟,即90%大约需要2小时15分钟  1%充电 1.5
     */
    private String getChargingRemainingTime() {
        StringBuilder sb = new StringBuilder();
        if (context == null) {
            sb.append(0).append("分钟");
            return sb.toString();
        }
        int targetBattery= PowerUtils.getBatteryTarget(context);
        int leftBattery = targetBattery - PowerUtils.getBatteryLevel(context);  // 剩余电量
        // 1.5 minutes per percent; e.g. target 100 and level 10 leave 90, giving 135 minutes,
        // "2小时15分钟". A level above the target makes both parts negative, so the result is empty.
        double time = leftBattery * 1.5;
        int hourInt = (int) Math.floor(time / 60);
        int minuteInt = (int) time % 60;
        if (hourInt > 0) {
            sb.append(hourInt).append("小时");
        }
        if (minuteInt > 0) {
            sb.append(minuteInt).append("分钟");
        }
        LogUtil.d("BatteryView", "ChangingRemainingTime " + " leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
        return sb.toString();
    }

    /**
     * 显示并启动扫描动画
     */
    private void showScanAnim() {
        scanAnim.setVisibility(VISIBLE);
        scanAnim.playAnimation();
    }

    public View getRewardGoldLay() {
        return rewardGoldLay;
    }

    public void setBatteryStatus(int status) {
        this.batteryStatus = status;
    }

    public void updateBatteryUI(int status) {
        // Returns silently if the context or any required child view is missing, so nothing is
        // half-updated.
        if (context == null) {
            return;
        }
        if (powerView == null) {
            return;
        }
        if (statusText == null) {
            return;
        }
        if (percentText == null) {
            return;
        }
        if (chargingAnim == null) {
            return;
        }
        if (chargeText == null) {
            return;
        }
        if (chargeLay == null) {
            return;
        }

        this.batteryStatus = status;
        int level = PowerUtils.getBatteryLevel(context);
        LogUtil.d("BatteryView", "updateBatteryUI " + " level = " + level + " BatteryStatus = " + batteryStatus);
        boolean isCharging = PowerUtils.isCharging(context);
        percentText.setText(level + "%");
        if (isCharging) {
            statusText.setVisibility(VISIBLE);
            statusText.setText("充电赚钱中");
            statusText.setTextColor(Color.parseColor("#008140"));
            percentText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.battery_charge, 0, 0, 0);
            percentText.setTextColor(Color.parseColor("#008140"));
            chargingAnim.setVisibility(VISIBLE);
            chargingAnim.playAnimation();
            chargeText.setEnabled(false);
            chargeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            chargeText.setTextColor(Color.parseColor("#008140"));
            chargeText.setText("充电赚钱中");
            showScanAnim();
            chargeLay.setBackgroundResource(R.drawable.bg_3da97c_radius_30);
            batteryStatus = 2; // 充电中
            getChargingRemainingTime();
        } else {
            statusText.setVisibility(VISIBLE);
            statusText.setText("当前电量");
            statusText.setTextColor(Color.parseColor("#666666"));
            percentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            percentText.setTextColor(context.getColor(R.color.textColor33));
            chargingAnim.pauseAnimation();
            chargingAnim.setVisibility(GONE);
            chargeText.setEnabled(true);
            chargeText.setTextColor(Color.WHITE);
            chargeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_battery_charge, 0, 0, 0);
            chargeText.setText("一键省电");
            hideScanAnim();
            chargeLay.setBackgroundResource(R.drawable.bg_1ce9b2_radius_30_g);
            getUsedRemainingTime();
            // Clamps the level to 1..100, e.g. 150 becomes 100 and 0 becomes 1, so the idle bar is
            // never fully empty.
            int progress = level > 100 ? 100 : level;
            progress = progress <= 0 ? 1 : progress;
            // Stopped before setProgress so a running sweep cannot overwrite the static level.
            powerView.stopAnimation();
            // 20% or less uses the red gradient; above that uses the green one set in initView.
            if (progress<=20){
                powerView.setGradientColors(Color.parseColor("#D63810"), Color.parseColor("#FF8975"));
            }else {
                powerView.setGradientColors(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));
            }
            powerView.setProgress(progress);
        }

        // At 100% or more the bar is stopped and filled; otherwise the looping sweep plays, and
        // startAnimation ignores repeat calls while it runs.
        if (isCharging) {
            if (level>=100){
                powerView.resetProgress();
            }else {
                powerView.startAnimation();
            }
        }
    }
}
