/*
 * Re-arms the half-hourly check-out alarm after the device restarts, but only while the stored
 * check-in status is true. CheckOutReceiver turns this receiver on when it sets the alarm and off
 * when it cancels it, because alarms do not survive a reboot.
 */
package bd.com.cslsoft.ncl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

public class AutoCheckOutBootReceiver extends BroadcastReceiver {

    CheckOutReceiver alarm = new CheckOutReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AutoCheckOutBootReceiver", "AutoCheckOutBootReceiver -> onReceive ");
        SharedPrefsHandler sharedPrefsHandler = new SharedPrefsHandler(context);
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            if (sharedPrefsHandler.getCheckInStatus()) {
                alarm.setAlarm(context);
            }
        }
    }

}
