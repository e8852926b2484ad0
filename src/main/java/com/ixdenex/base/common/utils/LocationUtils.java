/*
 * A single instance around LocationManager that returns the newest known fix and keeps it current.
 * showLocation takes the newest last-known location across enabled providers and registers the
 * listener on the first enabled provider. The listener's callbacks then overwrite the cached
 * location until removeLocationUpdatesListener unregisters it. Permission is checked at run time
 * before each use, which is why the lint check is suppressed.
 */
package com.ixdenex.base.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * 定位：取最近一次已知位置，并监听位置更新
 */
@SuppressLint("MissingPermission")
public class LocationUtils {

    private static LocationUtils instance;
    private final Context context;
    private final LocationManager locationManager;
    private Location location;

    /**
     * Callbacks arrive on the main looper given in requestLocationUpdates; only a location change
     * is acted on.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location l) {
            location = l;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        // The application context is kept so that the instance does not hold on to an Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored.
        if (instance == null) instance = new LocationUtils(context);
        return instance;
    }

    private boolean permitted() {
        return context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** 当前位置；没有定位权限或没有可用位置时为 null */
    public Location showLocation() {
        if (locationManager == null || !permitted()) return null;
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            // Fixes are compared by their getTime timestamp, and the location already cached from
            // the listener also takes part in the comparison.
            if (l != null && (location == null || l.getTime() > location.getTime())) location = l;
        }
        if (!locationManager.getProviders(true).isEmpty()) {
            // Updates come at most every 60000 ms and 10 m. Calling again with the same listener
            // updates the existing request rather than adding another.
            locationManager.requestLocationUpdates(locationManager.getProviders(true).get(0), 60000, 10, listener, Looper.getMainLooper());
        }
        return location;
    }

    public void removeLocationUpdatesListener() {
        if (locationManager != null) locationManager.removeUpdates(listener);
    }
}
