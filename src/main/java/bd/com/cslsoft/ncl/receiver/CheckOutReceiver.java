/*
 * Runs the periodic check-out. setAlarm schedules a wake-up broadcast to this receiver every half
 * hour and turns on the boot receiver. Each broadcast starts CheckOutService under a wake lock
 * while the user is checked in. Once the check-in status is false, the alarm is cancelled and the
 * boot receiver is turned off.
 */
package bd.com.cslsoft.ncl.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import bd.com.cslsoft.ncl.service.CheckOutService;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

public class CheckOutReceiver extends WakefulBroadcastReceiver {
    private PendingIntent alarmIntent;
    private AlarmManager alarmMgr;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPrefsHandler sharedPrefsHandler = new SharedPrefsHandler(context);
        if (sharedPrefsHandler.getCheckInStatus()) {
            Intent service = new Intent(context, CheckOutService.class);
            startWakefulService(context, service);
        } else {
            // Stops further broadcasts when there is no check-in, so the alarm ends itself after
            // check-out.
            cancelAlarm(context);
        }
    }

    public void setAlarm(Context context) {
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, CheckOutReceiver.class);
        // Request code 101 and this explicit intent identify the alarm, so cancelAlarm must build
        // the same pair for its cancel to match.
        alarmIntent = PendingIntent.getBroadcast(context, 101, intent, 0);

        // The first broadcast comes half an hour from now, then about every half hour after that;
        // the wake-up elapsed-time clock fires while the device sleeps and ignores wall-clock
        // changes.
        alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR, (AlarmManager.INTERVAL_HALF_HOUR), alarmIntent);

        Log.d("PIN", "INTERVAL_HALF_HOUR Alart set Successfully! Alart Time" + SystemClock.elapsedRealtime());

        ComponentName receiver = new ComponentName(context, AutoCheckOutBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

    }

    public void cancelAlarm(Context context) {
        Log.d("PIN", "INTERVAL_HALF_HOUR Alart Cancel Successfully!101");
        // The fields are set only if setAlarm ran on this same instance. A receiver created for a
        // broadcast has them null, so the else branch rebuilds the matching PendingIntent.
        if (alarmMgr != null && alarmIntent != null) {
            alarmMgr.cancel(alarmIntent);
        } else {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, CheckOutReceiver.class);
            alarmIntent = PendingIntent.getBroadcast(context, 101, intent, 0);
            alarmMgr.cancel(alarmIntent);
        }
        ComponentName receiver = new ComponentName(context, AutoCheckOutBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
