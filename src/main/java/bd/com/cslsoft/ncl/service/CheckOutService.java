/*
 * While the user is checked in, this service watches the device location and decides whether to
 * check the user out automatically. onCreate connects a Google Play services location client and
 * starts a handler thread; each start command restarts a three-minute CountDownTimer through that
 * handler. onLocationChanged stores the latest fix in mCurrentLocation and sets isUpdateGPS, which
 * the timer's onFinish reads. With a fix and a connection, onFinish measures the distance from the
 * stored central point; beyond the stored radius it sends a check-out request whose successful
 * response clears the check-in status. Most other outcomes stop the service, and onDestroy
 * releases the timer, location updates and looper.
 */
package bd.com.cslsoft.ncl.service;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import bd.com.cslsoft.ncl.gps.GPSManager;
import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.receiver.CheckOutReceiver;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.InternetConnectionManager;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.view.HomeActivity;
import bd.com.cslsoft.ncl.webapi.WebServiceCallBack;
import bd.com.cslsoft.ncl.webapi.WebServiceRequest;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CheckOutService extends Service implements WebServiceCallBack,
        com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private InternetConnectionManager internet;
    private Context cxt;
    public static final String TAG = "CheckOutService";
    private SharedPrefsHandler sharedPref;
    private GPSManager gpsManager;
    private boolean isUpdateGPS = false;
    /**
     * Location updates are requested every 10,000 ms and accepted no faster than every 5,000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000 * 2;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000 * 5;
    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;
    protected Location mCurrentLocation;
    /**
     * Set once GPS is found enabled; onConnected and onTick start location updates only while it
     * is true.
     */
    private Boolean isEnableLocationService = false;
    /**
     * Starts at 1 and is raised on each fix, so updates are removed after the fifth fix.
     */
    private int gpsUpateCount = 1;
    private int counter;
    /**
     * Limits the GPS settings prompt to one launch of HomeActivity until onDestroy resets it.
     */
    private boolean isPassReqtoHomeActivity = false;

    /**
     * Handler that starts the timer for each start command
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            System.out.println("ServiceHandler -> handleMessage");
            // Cancelling first means a repeated start command begins a fresh three-minute round
            // instead of leaving the current one running.
            Timer.cancel();
            Timer.start();
        }
    }

    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("CheckOutService -> onCreate");

        cxt = this;
        internet = new InternetConnectionManager(this);
        sharedPref = new SharedPrefsHandler(this);

        buildGoogleApiClient();
        mGoogleApiClient.connect();

        counter = 0; // Counts finished timer rounds
        gpsManager = new GPSManager(cxt);
        if (gpsManager.isEnableGPS()) {
            isEnableLocationService = true;
            // GoogleApiClient.connect is asynchronous, so the client is usually not connected yet
            // here; onConnected then starts the updates because isEnableLocationService is already
            // set.
            if (mGoogleApiClient.isConnected()) {
                startLocationUpdates();
            }
        }

        // Start commands are handed to this thread's looper through ServiceHandler, and onDestroy
        // quits that looper.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_DEFAULT);
        thread.start();

        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);
        return START_STICKY;
    }

    /**
     * Only called from the timer's onFinish after mCurrentLocation has been checked for null.
     */
    private void checkCheckOut() {
        int offsetFromCenterLocation = distFrom(
                Double.valueOf(sharedPref.getCentralLat()),
                Double.valueOf(sharedPref.getCentralLon()),
                mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());

        // The radius is compared with a distance in whole metres; a distance equal to the radius
        // still counts as inside.
        if (offsetFromCenterLocation > sharedPref.getCentralRadius()) {
            onSendCheckOutDataToWebService();
        } else {
            stopService();
        }
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6,371,000 m, truncated to whole
     * metres. Two points 0.01 degrees of latitude apart on one meridian give c ≈ 0.000174533 rad
     * and 6371000 × c ≈ 1111.95, returned as 1111.
     */
    public static int distFrom(double lat1, double lng1, double lat2,
            double lng2) {
        double earthRadius = 6371000; // meter;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        int dist = (int) (earthRadius * c);
        return dist;

    }

    private void showSettingsAlert() {
        String str_token = sharedPref.getToken();
        // The prompt is raised only when a token is stored; the flag is set before launching so
        // later ticks do not open the activity again.
        if (str_token != null) {
            isPassReqtoHomeActivity = true;
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("showSettingsAlert", "CheckOutService");
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void stopService() {
        stopSelf();
    }

    // Runs for 3 minutes, ticking every 30 seconds
    private CountDownTimer Timer = new CountDownTimer(180000, 30000) {
        public void onTick(long millisUntilFinished) {

            // Each tick ends the service once the user is no longer checked in; otherwise it
            // prompts once while GPS is off, and starts updates if GPS was turned on after
            // onCreate.
            if (sharedPref.getCheckInStatus()) {

                if (!gpsManager.isEnableGPS()
                        && !isPassReqtoHomeActivity) {
                    showSettingsAlert();

                }
                if (gpsManager.isEnableGPS() && !isEnableLocationService) {
                    isEnableLocationService = true;
                    if (mGoogleApiClient.isConnected()) {
                        startLocationUpdates();
                    }
                }
            } else {
                stopSelf();
            }
        }

        public void onFinish() {
            System.out.println(" CheckOutService -> Timer ->  onFinish");
            if (sharedPref.getCheckInStatus()) {
                // With no fix, round one finishes with counter 0 and restarts, round two with
                // counter 1 restarts, and round three with counter 2 stops, so a fix is awaited
                // for about nine minutes. counter is reset only in onCreate, so a start command
                // reaching a live instance after three rounds ends it at the next finish.
                if (counter < 3) {
                    if (isUpdateGPS && mCurrentLocation != null) {
                        // check whether an Internet connection is available
                        if (internet.isConnectingToInternet()) {
                            checkCheckOut();
                        } else {
                            stopService();
                        }
                    } else if (counter < 2) {
                        Timer.start();
                    } else {
                        stopService();
                    }
                    // Raised after every branch, including the one that sends the check-out.
                    counter++;
                } else {
                    stopService();
                }
            } else {
                stopSelf();
            }
        }
    };

    @Override
    public void onDestroy() {
        System.out.println("CheckOutService -> onDestroy");
        Timer.cancel();
        gpsManager = null;
        // Removing updates needs a connected client, so it is skipped when the client is not
        // connected.
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
        mGoogleApiClient.disconnect();
        isPassReqtoHomeActivity = false;
        mServiceLooper.quit();
        super.onDestroy();

    }

    /**
     * Schedules a one-shot wake-up broadcast to CheckOutReceiver at the next half hour. At 14:10
     * the minutes become 30 and the hour stays 14; at 14:45 they become 0 and 15; at 23:45 the
     * hour passed on is 24.
     */
    private void setCheckOutIntervalTimeAlarm() {
        SimpleDateFormat hoursFormat;
        SimpleDateFormat mintsFormat;
        hoursFormat = new SimpleDateFormat("HH");
        mintsFormat = new SimpleDateFormat("mm");

        Calendar currentTimeOnly = Calendar.getInstance();

        int hours = Integer.valueOf(hoursFormat.format(currentTimeOnly
                .getTime()));
        int minuts = Integer.valueOf(mintsFormat.format(currentTimeOnly
                .getTime()));

        if (minuts >= 30) {
            minuts = 0;
            hours = hours + 1;
        } else {
            minuts = 30;
        }

        long triggerTime = DateUtilities.get30MinuteIntervalTime(hours, minuts);
        AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(CheckOutService.this,
                CheckOutReceiver.class);
        PendingIntent pendingStart = PendingIntent.getBroadcast(
                CheckOutService.this, 101, alarmIntent, 0);
        // AlarmManager replaces an earlier alarm that uses a matching PendingIntent, so only one
        // such alarm is pending at a time.
        alarms.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingStart);

        Log.d("PIN", "30MinuteInterval Alart set Successfully! Alart Time"
                + triggerTime);

    }

    private void onSendCheckOutDataToWebService() {
        // Without a connection the service stops instead of retrying; otherwise the request runs
        // asynchronously and its result arrives in onTakenWebServiceResponce.
        if (!internet.isConnectingToInternet()) {
            Log.d("InternetConnection ",
                    "Plase check your Internet Connetion.");
            stopService();
        } else {
            new WebServiceRequest(cxt, this).execute("CheckOutMember", "appKey", "cUXp7cCsvG9w", "strToken", sharedPref.getToken());
        }

    }

    @Override
    public void onTakenWebServiceResponce(String response) {
        Log.d("HomeActivity", "" + response);

        if (response != null) {
            JSONParser jsonParser = new JSONParser();
            jsonParser.setJSONObject(response);
            String action = jsonParser.getStringValueFromJsonObj("action");

            // Only a response whose action is CheckOutMember is acted on; any other action leaves
            // the service running.
            if (action.equals("CheckOutMember")) {
                boolean tempResponse = jsonParser
                        .getBooleanValueFromJsonObj("status");
                // A true status marks the user checked out in shared preferences before stopping.
                // A false status, like a null response, just stops and leaves the user checked in.
                if (tempResponse) {

                    sharedPref.setCheckInStatus(false);
                    stopSelf();

                } else { // CheckOut is Fail
                    stopService();
                }

            }
        } else {
            stopService();
        }

    }

    // /////// Location Service
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                .build();
        // The location request is built together with the client, so it exists before any
        // startLocationUpdates call.
        createLocationRequest();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void startLocationUpdates() {

        // Without either fine or coarse location permission the method returns and no updates are
        // requested.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }

    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,
                this);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "Connected to GoogleApiClient");
        // The last known location only seeds mCurrentLocation before the first fix and may be
        // null; it does not set isUpdateGPS, so the timer still waits for a live update.
        if (mCurrentLocation == null) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat
                    .checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // A missing permission returns here, which also skips starting updates below.
                return;
            }
            mCurrentLocation = LocationServices.FusedLocationApi
                    .getLastLocation(mGoogleApiClient);
        }
        if (isEnableLocationService) {
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(TAG, "Connection suspended");
        // Reconnecting leads back to onConnected, which restarts updates if
        // isEnableLocationService is set.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i(TAG,"Connection failed: ConnectionResult.getErrorCode() = "+ result.getErrorCode());

    }

    @Override
    public void onLocationChanged(Location location) {
        // Assign the new location
        gpsUpateCount++;
        isUpdateGPS = true; // For Timer
        mCurrentLocation = location;
        // With the count starting at 1, the fifth fix raises it to 6 and removes updates;
        // mCurrentLocation keeps that fix for the timer.
        if (gpsUpateCount > 5
                && mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
        System.out.println("Latitude : " + location.getLatitude()
                + " , Longitude : " + location.getLongitude());
    }
    // Location Service //////

}
