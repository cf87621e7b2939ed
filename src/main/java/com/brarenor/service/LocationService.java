/*
 * A sticky service driven by start actions. startforeground posts an ongoing notification through
 * startForeground and starts a one-minute countdown. stopforeground cancels the countdown and
 * stops the service. Any other start, including a sticky restart with a null intent, only starts
 * the countdown. On destroy it broadcasts a restart action, and on task removal it schedules its
 * own restart one second later through AlarmManager. sendLocationtoApi takes the last known fix
 * and subscribes to continuous updates. It passes every fix that is nonzero on both axes to
 * callSendLocationAPI, which saves the first positive fix into Prefs.
 */
package com.brarenor.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.brarenor.R;
import com.brarenor.activity.HomeNewActivity;
import com.brarenor.activity.SplashActivity;
import com.brarenor.model.request.NearByReq;
import com.brarenor.utils.MyApplication;
import com.brarenor.utils.Prefs;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;

public class LocationService extends Service {
    public static boolean IS_SERVICE_RUNNING;
    private LocationGooglePlayServicesProvider provider;
    private static final String LOG_TAG = "ForegroundService";

    /**
     * Stores nothing and does no setup. The receivers build instances this way only to read the
     * class.
     */
    public LocationService(Context context) {

    }

    /**
     * The platform instantiates services through a public no-argument constructor.
     */
    public LocationService() {

    }

    long oldTime = 0;
    /**
     * Holds only the most recent timer. Each startTimer call replaces the reference, so cancel
     * reaches only the newest one.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Actions are compared as exact strings. After a sticky restart the intent is null, and
        // execution falls through to the final branch.
        if (intent != null && "com.brarenor.service.locationservice.action.startforeground".equals(intent.getAction())) {
            showNotification();
            startTimer();
        } else if (intent != null && "com.brarenor.service.locationservice.action.stopforeground".equals(intent.getAction())) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Removes the notification before stopSelf ends the service.
            stopForeground(true);
            stopSelf();
        } else {
            startTimer();
        }

        // START_STICKY asks the system to recreate the service after it is killed and call this
        // method again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, including the one that follows the stopforeground action.
        sendBroadcast(new Intent("com.brarenor.rider.RestartLocation"));
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    public void startTimer() {
        // Runs for 60000 ms with a tick every 10000 ms. Because onStartCommand runs on the main
        // thread, the callbacks run there too.
        countDownTimer = new CountDownTimer(60000, 10000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    public void sendLocationtoApi() {
            provider = new LocationGooglePlayServicesProvider();
        // Does nothing at all when location services are off.
        if (SmartLocation.with(this).location().state().locationServicesEnabled()) {
            // Both the last-location read and the continuous subscription below use this fallback
            // provider.
            LocationGooglePlayServicesWithFallbackProvider provider = new LocationGooglePlayServicesWithFallbackProvider(LocationService.this);
            Location location = SmartLocation.with(LocationService.this).location(provider).getLastLocation();
            if (location != null) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                // A fix with exactly 0 on either axis is skipped. For example, (12.9, 0.0) is not
                // sent.
                if (lat != 0 && lng != 0) {
                    callSendLocationAPI(lat + "", lng + "");
                }
            }
            // A separate logging-enabled SmartLocation on the application context. Each continuous
            // update goes through the same zero filter as the last-known fix.
            SmartLocation smartLocation = new SmartLocation.Builder(MyApplication.Companion.getInstance()).logging(true).build();
            smartLocation.location(provider).continuous().start(new OnLocationUpdatedListener() {
                @Override
                public void onLocationUpdated(Location location) {
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();
                    if (lat != 0 && lng != 0) {
                        callSendLocationAPI((location.getLatitude() + ""), location.getLongitude() + "");
                    }
                }
            });
        }
    }

    private void callSendLocationAPI(String lat, String lng) {

        // Does nothing without a network. With one, the log line below runs even when no user
        // response is stored.
        if (AppGlobal.isNetwork(getApplicationContext())) {
            if (Prefs.INSTANCE.getUserResponse() != null) {
                // Both start at 0.0, so a parse failure leaves a value that fails the positive
                // check below.
                Double clat = 0.0, clng = 0.0;
                try {
                    clat = Double.parseDouble(lat);
                    clng = Double.parseDouble(lng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only strictly positive latitude and longitude pass. For example, lat -33.9 is
                // dropped here even though the caller's zero filter let it through.
                if (clng > 0.0 && clat > 0.0) {
                    // The raw strings are saved only while getMyLocation is empty, so this first
                    // qualifying fix seeds Prefs.
                    if (TextUtils.isEmpty(Prefs.INSTANCE.getMyLocation())) {
                        Prefs.INSTANCE.setMyLatitude(lat);
                        Prefs.INSTANCE.setMyLongitude(lng);
                    }
                    NearByReq nearByReq = new NearByReq();
                }
            }
            Log.e("latlongRider", "clat : " + lat + " clng" + lng);
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartService = new Intent(getApplicationContext(),
                LocationService.class);
        // setPackage keeps the intent inside this app. The startforeground action makes the
        // restarted service post its notification again.
        restartService.setAction("com.brarenor.service.locationservice.action.startforeground");
        restartService.setPackage(getPackageName());
        // FLAG_ONE_SHOT lets the PendingIntent fire once, and FLAG_IMMUTABLE stops the receiver
        // from filling in its fields.
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device, so the restart 1000 ms later may wait until
        // the device is awake. set is also inexact from KitKat on.
        alarmService.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartServicePI);
        super.onTaskRemoved(rootIntent);
    }

    private void showNotification() {
        Intent notificationIntent;
        // Same rule as the GPS receiver: the home screen only when both the user response and the
        // access token are stored.
        if(Prefs.INSTANCE.getUserResponse()!=null&&Prefs.INSTANCE.getAccessToken()!=null){
            notificationIntent  = new Intent(this, HomeNewActivity.class);
        }
        else{
            notificationIntent  = new Intent(this, SplashActivity.class);
        }
        notificationIntent.setAction("com.brarenor.service.locationservice.action.main");
        // NEW_TASK is required to start an activity from a service. CLEAR_TASK empties that task
        // first, so the target becomes its only activity.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent;
        // From Android S every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there. Older versions pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, 0);
        }

        // Decoded at full size, then scaled to 128x128 without filtering for the large icon.
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.scooter_favicon);


        NotificationManager notificationManager = (NotificationManager) MyApplication.Companion.getInstance().getSystemService(
                NOTIFICATION_SERVICE);
        // setOngoing keeps the user from swiping the notification away while the service is in the
        // foreground.
        Notification notification = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                .setContentTitle("Brarenor Rider")
                .setTicker("Brarenor Rider Update Location")
                .setContentText("Updating Location")
                .setSmallIcon(R.drawable.scooter_favicon)
                .setLargeIcon(Bitmap.createScaledBitmap(icon, 128, 128, false))
                .setContentIntent(pendingIntent)
                .setOngoing(true).build();

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = MyApplication.Companion.getInstance().getString(R.string.default_notification_channel_id);
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Uses ID 1, the same as GpsLocationReceiver, so the two notifications replace each other.
        // Posting it through startForeground keeps a service started by startForegroundService.
        startForeground(1, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it is driven only through start
        // commands.
        return null;
    }

}
