/*
 * Turns incoming push messages into system notifications. onMessageReceived picks a title and body
 * and passes them, with the data map, to SetNotification. For launch_url and launch_msg messages
 * they come from the notification part; for other types they come from the data keys.
 * SetNotification decides where a tap leads from the type key and the saved login object,
 * registers channels on Android 8 and later, and posts under a random id. Exceptions while
 * handling a message are caught and printed, not thrown.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.MyApplicationClass;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Logger;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.SharedPreferences;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Utils;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.AllDetailsObjectModel;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class FirebaseMessagingServiceClass extends FirebaseMessagingService {

    /**
     * onMessageReceived writes Title and Message for messages of other types just before calling
     * SetNotification. They keep the previous such message's values until they are overwritten.
     */
    public String Title = "";
    public String Message = "";
    /**
     * Id of the high-importance channel. Its setChannelId call comes after the one for CHANNEL_ID,
     * so on Android 8 and later notifications end up on this channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "100011";

    /**
     * Posts one notification, and data must not be null because its type key is read directly.
     * launch_url opens this app's store page, and launch_msg opens MainActivity with the type
     * extra. Any other type opens MainActivity when a login object is saved, and LoginActivity
     * when none is.
     */
    public void SetNotification(String title, String msg, Map<String, String> data) {
        String CHANNEL_ID = "my_channel_01";
        CharSequence name = getString(R.string.app_name);


        Logger.e("--Map Print---", "----" + data);

        NotificationManager notificationManager = null;

        // A value from 0 to 59999 serves as both the notification id and the pending intent's
        // request code, so each post normally gets its own entry and its own tap target. If a
        // value repeats, the new notification replaces the earlier one.
        int notificationId = new Random().nextInt(60000);

        // Create the pending intent to launch the activity
        PendingIntent pendingIntentToLaunchActivity;
        Intent intent = null;

        AllDetailsObjectModel model = SharedPreferences.getLoginObject();


        if (Objects.equals(data.get("type"), "launch_url")) {
            Logger.e("url", "url");
            String appPackageName = MyApplicationClass.getAppContext().getPackageName();
            // The store page address is built from this app's own package name. The two flags
            // start the viewer in a new, cleared task.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("type", "launch_url");
        } else if (Objects.equals(data.get("type"), "launch_msg")) {
            Logger.e("msg", "msg");
            intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("type", "launch_msg");
        } else {
            if (model != null) {
                Logger.e("model", "!null");
                intent = new Intent(getApplicationContext(), MainActivity.class);
            } else {
                Logger.e("model", "null");
                intent = new Intent(getApplicationContext(), LoginActivity.class);
            }
        }
        // Every branch assigns intent, so this flag is added in all three cases. It clears
        // activities that sit above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The pending intent is marked immutable because newer Android versions require an
        // explicit mutability flag.
        pendingIntentToLaunchActivity = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                this, CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setContentIntent(pendingIntentToLaunchActivity)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSmallIcon(getNotificationIcon());

        } else {
            mBuilder.setSmallIcon(getNotificationIcon());

        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on Android 8 and later. This first channel uses default importance
        // and is named after the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setSmallIcon(getNotificationIcon());
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
            mBuilder.setChannelId(CHANNEL_ID);
            mBuilder.setSound(alarmSound);

        }
        // This second channel has high importance, a red light and vibration. Its setChannelId
        // call runs last, so posts use this channel, while the first channel still stays
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The values alternate off and on durations in milliseconds, so the device waits 100
            // ms before it first vibrates.
            channel.setVibrationPattern(
                    new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mBuilder.setSound(alarmSound);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

        }

        if (notificationManager != null) {
            notificationManager.notify(notificationId, mBuilder.build());
        }
    }

    /**
     * Android 5.0 and later get the transparent silhouette icon; older versions fall back to the
     * launcher icon.
     */
    public final int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification_transparent : R.mipmap.ic_launcher;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.e("received", "in MyFirebaseMessagingService");

        try {
            if (remoteMessage != null) {
                if (remoteMessage.getData() != null) {
                    // A message with an empty data map is dropped with no notification, even when
                    // it has a notification part.
                    if (remoteMessage.getData().size() > 0) {
                        try {
                            // Concatenating with an empty string turns a missing custom value into
                            // the text null, not a null reference, before the check runs.
                            String custom = "" + remoteMessage.getData().get("custom");
                            // Messages carrying a "custom" payload are not shown here
                            if (!Utils.isValidationEmpty(custom)) {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // These two types take their title and body from the notification part. A
                        // message without one gets the app name and an empty body.
                        if (Objects.equals(remoteMessage.getData().get("type"), "launch_url") || Objects.equals(remoteMessage.getData().get("type"), "launch_msg")) {
                            String notificationTitle;
                            String notificationBody = "";
                            if (remoteMessage.getNotification() == null || remoteMessage.getNotification().getTitle() == null) {
                                notificationTitle = getResources().getString(R.string.app_name);
                                Logger.e("received1", "in launch_url");
                            } else {
                                notificationTitle = remoteMessage.getNotification().getTitle();
                            }
                            if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                                notificationBody = remoteMessage.getNotification().getBody();
                                Logger.e("received3", "in launch_url");
                            }
                            SetNotification(notificationTitle, notificationBody, remoteMessage.getData());
                        } else {
                            // A missing or empty title key falls back to the app name. For
                            // example, data {message: Hi} gives the app name as title and Hi as
                            // body.
                            if (remoteMessage.getData().get("title") == null || Objects.equals(remoteMessage.getData().get("title"), "")) {
                                Title = getResources().getString(R.string.app_name);
                                Logger.e("received1", "in MyFirebaseMessagingService");
                            } else {
                                Title = remoteMessage.getData().get("title");
                                Logger.e("received2", "in MyFirebaseMessagingService");
                            }
                            // A message without "message" gets an empty body.
                            if (remoteMessage.getData().get("message") != null) {
                                Message = remoteMessage.getData().get("message");
                                Logger.e("received3", "in MyFirebaseMessagingService");
                            } else {
                                Message = "";
                            }
                            SetNotification(Title, Message, remoteMessage.getData());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
