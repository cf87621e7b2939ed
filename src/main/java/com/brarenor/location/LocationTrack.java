/*
 * Tracks the device location for one context. The constructor registers this object with
 * LocationManager, and its callback overwrites the stored location and coordinates as fixes
 * arrive, until stop unregisters it. getLocation prefers the network provider and falls back to
 * GPS only when no network fix is known. Latitude and longitude stay 0.0 until a fix arrives.
 */
package com.brarenor.location;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.brarenor.R;

/**
 * The device location from LocationManager (network first, GPS as fallback), kept up to date while
 * the object lives. Java, because callers read latitude/longitude both as getX() and as properties.
 * The screens' own LocationTracker classes extend it and hand in their settings button's listener.
 */
public class LocationTrack implements LocationListener {
    /**
     * Used for the location service, the dialog and the settings intent; it is public so that
     * subclasses can reach it.
     */
    public final Context mContext;
    private LocationManager locationManager;
    private boolean canGetLocation;
    private Location location;
    private double latitude;
    private double longitude;

    public LocationTrack(Context context) {
        mContext = context;
        // Registering here means updates start as soon as the object is created; callers must call
        // stop to unregister.
        getLocation();
    }

    /** Registers for updates from the enabled providers and returns the last known location, if any. */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // True if either provider is on, even when no last known fix exists yet, so the
            // coordinates may still be 0.0.
            canGetLocation = isGPSEnabled || isNetworkEnabled;
            if (isNetworkEnabled) {
                // Asks for updates at most every 1000 ms and after 1 m of movement, delivered to
                // onLocationChanged.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1f, this);
                setLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
            }
            // GPS is used only when the network gave no last fix: with the network on and a fix
            // known, GPS is skipped; with the network off and GPS on, GPS is registered.
            if (isGPSEnabled && location == null) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1f, this);
                setLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException when permission is missing, is logged, and
            // the method returns whatever location was already stored, possibly null.
            Log.e("LocationTrack", Log.getStackTraceString(e));
        }
        return location;
    }

    public void stop() {
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    private void setLocation(Location location) {
        // Null fixes are ignored, so a provider without a last location does not wipe an earlier
        // one.
        if (location != null) {
            this.location = location;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Asks the user to turn location on in the system settings. */
    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.gps_settings))
                .setMessage(mContext.getString(R.string.gps_is_not_enabled))
                .setCancelable(false)
                .setPositiveButton(mContext.getString(R.string.settings), settingsListener())
                .show();
    }

    protected DialogInterface.OnClickListener settingsListener() {
        // Protected, so a subclass can replace the settings button action.
        return (dialog, which) -> mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void onLocationChanged(Location location) {
        setLocation(location);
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
}
