/*
 * Runs as a started service that keeps a power and screen broadcast receiver registered for as
 * long as it lives. The receiver is registered in onCreate and removed in onDestroy, and
 * START_STICKY asks the system to recreate the service after killing it. When the charger is
 * connected, a non-empty animation file is stored and the stored flag is 1, the receiver opens
 * ChargeAnimActivity half a second later.
 */
package com.garrilix.lqcd.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garrilix.lqcd.ui.activity.ChargeAnimActivity;

import unnamed.ImageLoadTask;
import unnamed.MainThreadHandler;
import unnamed.SpCache;

public class ChargeService extends Service {

    private PowerStateReceiver receiver;

    /**
     * Any exception from startService, such as one thrown when a background start is refused, is
     * printed and swallowed, so callers get no failure signal.
     */
    public static void startService(Context context){
        try {
            Intent service = new Intent(context, ChargeService.class);
            service.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.startService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerChargeReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterChargeReceiver();
    }

    private void unregisterChargeReceiver() {
        try{
            // Unregistering does nothing when no receiver is held, and clearing the field
            // afterwards lets registerChargeReceiver register again.
            if(receiver == null) return;
            unregisterReceiver(receiver);
            receiver = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void registerChargeReceiver() {
        try{
            if(receiver != null) return;
            IntentFilter intentFilter  = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            // Screen actions can never pass the launch test below, because it requires
            // power-connected, so they reach the receiver only to clear animTriggered.
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            receiver = new PowerStateReceiver();
            registerReceiver(receiver,intentFilter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    private class PowerStateReceiver extends BroadcastReceiver{

        /**
         * Set when a launch is scheduled and cleared by the next broadcast that fails the launch
         * test, so while it is set even another power-connected broadcast only clears it, and
         * back-to-back connects launch on every other one.
         */
        private boolean animTriggered;

        @Override
        public void onReceive(final Context context, Intent intent) {
            if(context == null || intent == null) return;
            String action = intent.getAction();
            Log.e("LockerScreen","action = "+action);
            SpCache instance = SpCache.INSTANCE;
            // A missing key defaults to 1, which allows a launch, while a missing file defaults to
            // empty, which blocks it.
            int toMainActivity = instance.getInt("KEY_TO_MAIN_ACTIVITY",1);
            String chargeAnimFile = instance.getString("KEY_BATTERY_CHARGE_ANIM_FILE","");
            if(!animTriggered && !TextUtils.isEmpty(chargeAnimFile) &&Intent.ACTION_POWER_CONNECTED.equals(action)&&toMainActivity == 1){

                animTriggered = true;
                MainThreadHandler.postDelayed(new ImageLoadTask() {
                    @Override
                    public void run() {
                        Intent chargeIntent = new Intent(context, ChargeAnimActivity.class);
                        // NEW_TASK is required because the service context is not an activity
                        // context.
                        chargeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(chargeIntent);
                    }
                },500);
            }else{
                animTriggered = false;
            }
        }
    }
}
