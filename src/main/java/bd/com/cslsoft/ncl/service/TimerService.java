/*
 * Runs a 30-second countdown from onCreate and broadcasts its progress once per second under the
 * "countdown" extra on the COUNTDOWN_BR action. It then sends 900 and stops itself.
 */
package bd.com.cslsoft.ncl.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class TimerService extends Service {

    private static final String TAG = "BroadcastService";
    public static final String COUNTDOWN_BR = "bd.com.cslsoft.ocas.countdown_br";
    /**
     * One Intent is reused for every broadcast, so each send carries only the latest countdown
     * value.
     */
    Intent bi = new Intent(COUNTDOWN_BR);

    CountDownTimer cdt = null;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "Starting timer...");

        cdt = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks carry the milliseconds left; only the log divides them down to whole
                // seconds.
                Log.i(TAG, "Countdown seconds remaining: " + millisUntilFinished / 1000);
                bi.putExtra("countdown", millisUntilFinished);
                sendBroadcast(bi);
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "Timer finished");
                // At finish 900 is sent as a long, the same type that ticks carry.
                bi.putExtra("countdown", 900L);
                sendBroadcast(bi);
                stopSelf();
            }
        };

        cdt.start();
    }

    @Override
    public void onDestroy() {
        cdt.cancel();
        Log.i(TAG, "Timer cancelled");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        // The timer is started only in onCreate, so a further start command on a running instance
        // does not restart it.
        return super.onStartCommand(intent, flags, startId);
    }
}
