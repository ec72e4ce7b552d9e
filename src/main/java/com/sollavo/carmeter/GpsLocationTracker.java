/*
 * Feeds GPS fixes to the main screen's speed gauge. The constructor runs LocationHelper's settings
 * check and fetches the LocationManager. startUpdates registers this object for GPS updates and
 * stopUpdates removes it, so calls must be paired. Each fix is wrapped in a ConvertedLocation with
 * the current metric flag, and its speed goes to the gauge in km/h or mph.
 */
package com.sollavo.carmeter;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.sollavo.carmeter.utils.LocationHelper;

/**
 * A class for getting speed from GPS and mapping it on the main activity
 * */
public class GpsLocationTracker implements LocationListener {

    private LocationManager locationManager;
    private MainActivity activity;
    private boolean metric = false;

    public GpsLocationTracker(boolean metric, MainActivity activity) {
        this.metric = metric;
        this.activity = activity;

        LocationHelper.checkLocationSettings(activity);
        this.locationManager = (LocationManager)
                activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startUpdates() {
        try {
            // A minimum time of 0 and a minimum distance of 0 ask for every fix the provider
            // produces.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0, this);
        } catch (IllegalArgumentException e) {
            // Only a missing GPS provider is reported to the user. An IllegalArgumentException
            // raised while the provider exists is dropped, and no updates are registered.
            if (!locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                // No GPS hardware
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
                builder.setNeutralButton(android.R.string.ok,
                        new GpsDialogDismissListener(this));
                builder.setTitle(activity.getString(R.string.gpsProviderTitle));
                builder.setMessage(activity.getString(R.string.gpsProviderMessage));
                builder.show();
            }
        }
    }

    public void stopUpdates() {
        locationManager.removeUpdates(this);
    }

    public void onLocationChanged(Location loc) {
        if (loc != null) {
            ConvertedLocation convertedLoc = new ConvertedLocation(loc, metric);
            convertedLoc.setMetric(metric);
            float speed = convertedLoc.getSpeed();
            // The gauge receives the converted speed, not the raw metres per second from the fix.
            activity.speedGauge.setValue(speed);
        }
    }

    /**
     * This affects only fixes that arrive after the call; the gauge keeps its last value until the
     * next fix.
     */
    public void setMetric(boolean isMetric) {
        metric = isMetric;
    }

    public void onProviderDisabled(String provider) {}

    public void onProviderEnabled(String provider) {}

    public void onStatusChanged(String provider, int status, Bundle extras) {}

}
