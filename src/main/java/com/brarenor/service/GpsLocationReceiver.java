/*
 * Reacts to location-provider broadcasts. On every call it first picks a tap target activity from
 * the stored login state. For the PROVIDERS_CHANGED action, it then refreshes
 * AppGlobal.isGPSAvailable and checks whether location services are on. When they are on, it scans
 * the running services for LocationService. When they are off, it posts a "Please enable
 * location." notification that opens the chosen activity. State is shared only through static
 * flags, the Prefs singleton and the application instance, and both fields are recreated on each
 * call.
 */
package com.brarenor.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.brarenor.R;
import com.brarenor.activity.HomeNewActivity;
import com.brarenor.activity.SplashActivity;
import com.brarenor.utils.MyApplication;
import com.brarenor.utils.Prefs;

import io.nlopez.smartlocation.SmartLocation;

public class GpsLocationReceiver extends BroadcastReceiver {
    /**
     * Recreated on each broadcast. It is used here only to supply LocationService's class to the
     * running-service scan.
     */
    private LocationService mLocationService;
    /**
     * HomeNewActivity when both the user response and the access token are stored, otherwise
     * SplashActivity. It is set before the action check, so it is assigned even when no
     * notification follows.
     */
    private Intent iIntent;
    @Override
    public void onReceive(final Context context, Intent intent) {
        mLocationService = new LocationService(MyApplication.Companion.getInstance());
        Log.e("PROVIDERS_CHANGED", "PROVIDERS_CHANGED");


        if(Prefs.INSTANCE.getUserResponse()!=null&&Prefs.INSTANCE.getAccessToken()!=null){
            iIntent=new Intent(MyApplication.Companion.getInstance(), HomeNewActivity.class);
        }
        else{
            iIntent=new Intent(MyApplication.Companion.getInstance(), SplashActivity.class);
        }

        // String.matches applies a regular expression to the whole action, where each dot also
        // matches any character. A broadcast with a null action throws here.
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {


            // Stored before the branch, so the flag reflects the new provider state on both paths.
            AppGlobal.isGPSAvailable = AppGlobal.locationServicesEnabled(MyApplication.Companion.getInstance());

            // Both the SmartLocation state and AppGlobal's check on the receiving context must
            // report enabled. If either reports off, the notification path runs.
            if (SmartLocation.with(MyApplication.Companion.getInstance()).location().state().locationServicesEnabled() && AppGlobal.locationServicesEnabled(context)) {
                isMyServiceRunning(mLocationService.getClass());
            } else {

                Bitmap largeIcon = BitmapFactory.decodeResource(MyApplication.Companion.getInstance().getResources(), R.mipmap.ic_launcher);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and
                // replaces its extras, so the latest tap target wins.
                PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.Companion.getInstance(), 0, iIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // Tapping dismisses the notification, and it plays the default notification sound.
                // The vibrate pattern {1000, 1000} means a 1000 ms wait followed by 1000 ms of
                // vibration, and the light blinks red 3000 ms on and 3000 ms off. From Android O
                // these per-notification settings give way to the channel's.
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(MyApplication.Companion.getInstance(), MyApplication.Companion.getInstance().getString(R.string.default_notification_channel_id))
                                .setSmallIcon(R.drawable.scooter_favicon)
                                .setLargeIcon(largeIcon)
                                .setContentTitle(MyApplication.Companion.getInstance().getString(R.string.app_name))
                                .setStyle(new NotificationCompat.BigTextStyle()
                                        .bigText("Please enable location."))
                                .setContentText("Please enable location.")
                                .setAutoCancel(true)
                                .setSound(alarmSound)
                                .setVibrate(new long[]{1000, 1000})
                                .setLights(Color.RED, 3000, 3000)
                                .setContentIntent(pendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) MyApplication.Companion.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                Notification note = notificationBuilder.build();
                // Looks up the platform's right_icon view ID by name in the android package.
                // getIdentifier returns 0 when no such ID exists.
                int ID = MyApplication.Companion.getInstance().getResources().getIdentifier("right_icon", "id", android.R.class.getPackage().getName());


                // The icon is hidden only when the ID resolved and a collapsed content view
                // exists. The expanded view is changed too from Jelly Bean on.
                if (ID != 0 && note.contentView != null) {
                    note.contentView.setViewVisibility(ID, View.INVISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        note.bigContentView.setViewVisibility(ID, View.INVISIBLE);
                    }
                }

                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose ID already exists does not change its importance,
                    // so this can run on every broadcast.
                    String channelId = MyApplication.Companion.getInstance().getString(R.string.default_notification_channel_id);
                    NotificationChannel channel = new NotificationChannel(channelId,
                            "Channel human readable title",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }

                // The fixed ID 1 makes repeated broadcasts update one notification instead of
                // adding more.
                notificationManager.notify(1, note);

            }

            // Logs AppConstant.isGpsEnabled, which is a different flag from the
            // AppGlobal.isGPSAvailable assigned above.
            Log.e("location", "isGPS = >" + AppConstant.isGpsEnabled);


        }
    }

    /**
     * Check the service is running or not
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // From Android O, getRunningServices returns only the caller's own services. That still
        // includes LocationService, since it belongs to this app.
        ActivityManager manager = (ActivityManager) MyApplication.Companion.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares fully qualified class names, returning true at the first match and false
            // after a full scan with none.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
