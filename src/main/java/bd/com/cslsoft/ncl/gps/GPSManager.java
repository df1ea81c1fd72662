package bd.com.cslsoft.ncl.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Reads the GPS switch and the newest known fix from the platform LocationManager.
 */
public class GPSManager {

    private final LocationManager locationManager;
    private final LocationListener noOp = new LocationListener() {
        public void onLocationChanged(Location location) { }
        public void onStatusChanged(String provider, int status, Bundle extras) { }
        public void onProviderEnabled(String provider) { }
        public void onProviderDisabled(String provider) { }
    };

    public GPSManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isEnableGPS() {
        return locationManager != null
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The newest last known fix of the enabled providers; null without one or without
     * location permission.
     */
    private Location getLocation() {
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null) {
                // None yet: ask for one, so that a later call finds it as the last known fix.
                for (String provider : locationManager.getProviders(true)) {
                    locationManager.requestSingleUpdate(provider, noOp, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    /**
     * Latitude of the newest fix, or NaN when there is none.
     */
    public double getLatitude() {
        Location location = getLocation();
        return location != null ? location.getLatitude() : Double.NaN;
    }

    /**
     * Longitude of the newest fix, or NaN when there is none.
     */
    public double getLongitude() {
        Location location = getLocation();
        return location != null ? location.getLongitude() : Double.NaN;
    }
}
