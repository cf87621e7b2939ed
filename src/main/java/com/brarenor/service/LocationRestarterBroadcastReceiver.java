/*
 * Restarts LocationService when it is not running. On any broadcast it scans the running services
 * for that class. If the service is absent, it starts it with the startforeground action, which
 * makes LocationService post its notification and call startForeground. On O and later it uses
 * startForegroundService, which requires that startForeground call to follow shortly.
 */
package com.brarenor.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.brarenor.utils.MyApplication;

public class LocationRestarterBroadcastReceiver extends BroadcastReceiver {

    private LocationService mLocationService;
    @Override
    public void onReceive(Context context, Intent intent) {

        // A new instance on each broadcast, used only for its class in the running-service check.
        mLocationService=new LocationService(MyApplication.Companion.getInstance());
        Log.e("LocationRestar","Service Stops!!!!");
        if (!isMyServiceRunning(mLocationService.getClass())) {
            Intent startServiceIntent = new Intent(context, LocationService.class);
            startServiceIntent.setAction("com.brarenor.service.locationservice.action.startforeground");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startServiceIntent);
            } else {
                context.startService(startServiceIntent);
            }
        }
    }

    /**
     * Scans services by class name and logs the result on both the found and not-found paths.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) MyApplication.Companion.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.e("isMyServiceRunning?", true+"");
                return true;
            }
        }
        Log.e("isMyServiceRunning?", false+"");
        return false;
    }
}
