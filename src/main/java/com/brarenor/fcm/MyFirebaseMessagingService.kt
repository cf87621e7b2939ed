/*
 * Receives FCM messages, turns each data payload into a notification that opens HomeNewActivity,
 * and saves refreshed device tokens in Prefs. For each message, onMessageReceived first broadcasts
 * locally if the app is in the foreground. It then serializes the data map to JSON and, if
 * notifications are enabled, hands it to sendNotification. That method reads the fields, builds a
 * plain or image-layout notification, and makes sure the channel exists. It then either sends a
 * recurring-order broadcast to the open app or replaces any shown notification with notification
 * ID 0.
 */
package com.brarenor.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.brarenor.R
import com.brarenor.activity.HomeNewActivity
import com.brarenor.utils.Enums
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import org.json.JSONObject

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {


    /**
     * The data map is serialized so sendNotification can read it with JSONObject. Nothing is
     * posted when the user has turned notifications off for the app.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("", "From: " + remoteMessage.from)
        handleNotification()
        var messageBody = Gson().toJson(remoteMessage.data)
        Log.e("messagegetData", messageBody)
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            sendNotification(messageBody)
        }
        if (remoteMessage.notification != null) {
        }
    }

    /**
     * Sends a PUSH_NOTIFICATION local broadcast with no extras for every message while the app is
     * in the foreground. This happens before and apart from any notification being shown.
     */
    private fun handleNotification() {
        if (!Utils.isAppIsInBackground(applicationContext)) {
            // app is in foreground, broadcast the push message
            val pushNotification = Intent("PUSH_NOTIFICATION")
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
        }
    }


    /**
     * Builds an android.resource URI to the raw resource named notification in this package.
     */
    fun playNotificationSound(context: Context): Uri {
        var defaultSoundUri: Uri? = null
        try {
            defaultSoundUri =
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/raw/notification")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return defaultSoundUri!!
    }

    /**
     * Each refreshed token overwrites the one kept in Prefs.deviceToken.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("", "Refreshed token: $token")
        Prefs.deviceToken = token
        Log.e("deviceToken123", "token : " + Prefs.deviceToken)

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String) {
        var messageBody = messageBody.toString()
        Log.e("messageBody", messageBody)
        // Every value is a string because Gson serialized a string map. Each field below falls
        // back to an empty string when its key is missing. For example, a payload holding only
        // title yields an empty body, type, order_id, notification_id and from_user_id.
        val jsonObject = JSONObject(messageBody)

        var title = ""
        if (jsonObject.has("title")) {
            title = jsonObject.getString("title")
        }
        var image = ""
        if (jsonObject.has("image")) {
            image = jsonObject.getString("image")
        }
        var body = ""
        if (jsonObject.has("body")) {
            body = jsonObject.getString("body")
        }
        var notification_type = ""
        if (jsonObject.has("type")) {
            notification_type = jsonObject.getString("type")
        }

        var type_id = ""
        if (jsonObject.has("type_id")) {
            type_id = jsonObject.getString("type_id")
        }

        var notification_id = ""
        if (jsonObject.has("nid")) {
            notification_id = jsonObject.getString("nid")
        }

        var fuid = ""
        if (jsonObject.has("fuid")) {
            fuid = jsonObject.getString("fuid")
        }
        val intent: Intent
        intent = Intent(this, HomeNewActivity::class.java)

        // The tap intent maps type_id to order_id and fuid to from_user_id. The message extra is
        // added only for recurring-order-no-rider pushes.
        intent.putExtra("notification_type", notification_type)
        intent.putExtra("notification_id",notification_id)
        intent.putExtra("order_id", type_id)
        intent.putExtra("from_user_id",fuid)
        if (notification_type.isNotEmpty() && notification_type == Enums.Notifications.RECURRING_ORDER_NO_RIDER.toString()) {
            intent.putExtra("message", body)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are replaced by the latest message.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)
        var notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.scooter_favicon)
            .setContentTitle(title)
            .setContentText(Html.fromHtml(body))
            .setAutoCancel(true)
            .setLargeIcon(bm)
            .setStyle(NotificationCompat.BigTextStyle().bigText(Html.fromHtml(body)))
            .setSound(defaultSoundUri)
            .setVibrate(longArrayOf(1500,1500,1500,1500,1500))
            .setLights(Color.RED,3000, 3000)
            .setContentIntent(pendingIntent)

        // With an image the builder is rebuilt from scratch, so the large icon, BigTextStyle,
        // vibration and lights set above are not used. The body then appears only in the custom
        // expanded layout.
        if (!(image == "" || TextUtils.isEmpty(image))) {
            val expandedView = RemoteViews(packageName, R.layout.layout_custom_notification)

            // Downloads on the calling thread. A null result leaves the image view empty.
            val bitmap: Bitmap? = getBitmapFromURL(image)


            notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.scooter_favicon)
                .setTicker(getString(R.string.app_name))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setCustomBigContentView(expandedView)

            expandedView.setImageViewBitmap(R.id.ivNotification, bitmap)
            expandedView.setTextViewText(R.id.tvTitle, title)
            expandedView.setTextViewText(R.id.tvMessage, Html.fromHtml(body))
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // When the app is in the foreground, a recurring-order-no-rider push reaches the open
        // screens by local broadcast, and no notification is posted.
        if (notification_type.isNotEmpty() && notification_type == Enums.Notifications.RECURRING_ORDER_NO_RIDER.toString()) {
            if (!Utils.isAppIsInBackground(applicationContext)) {
                // app is in foreground, broadcast the push message
                val pushNotification = Intent("RECURRING_ORDER_PUSH_NOTIFICATION")
                pushNotification.putExtra("notification_type", notification_type)
                pushNotification.putExtra("notification_id",notification_id)
                pushNotification.putExtra("order_id", type_id)
                pushNotification.putExtra("from_user_id",fuid)
                pushNotification.putExtra("message", body)
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
                return
            }
        }

        try {
            // Clearing all notifications and always posting with ID 0 leaves at most one of this
            // app's notifications on screen.
            notificationManager.cancelAll()
        } catch (e: Exception) {

        }


        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }


    /**
     * Returns null if the connection or read throws an IOException, or if the stream does not
     * decode as an image.
     */
    private fun getBitmapFromURL(strURL: String?): Bitmap? {
        try {
            val url = URL(strURL)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            return BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }


    private fun getNotificationIcon(): Int {
        return R.drawable.scooter_favicon
    }


}
