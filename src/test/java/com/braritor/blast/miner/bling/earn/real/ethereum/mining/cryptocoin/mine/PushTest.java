/*
 * Checks that push messages become notifications with the right text, channel and tap target, and
 * that opened OneSignal notifications start the right screen. receive builds the messaging service
 * with Robolectric, clears the notification manager, passes one RemoteMessage to onMessageReceived
 * and returns what the shadow manager then holds. tap sends a notification's content intent and
 * pops the activity it started from the application's shadow. The OneSignal test skips the service
 * and hands opened results to OneSignal directly.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.LoginActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.MainActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.activities.SplashScreenActivity;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.firebase.FirebaseMessagingServiceClass;
import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Job 43: push messages posted as notifications, and opened OneSignal notifications. */
public class PushTest extends AppTest {

    /** Hands the message to the app's messaging service as the push service does; returns the notifications it shows. */
    private static List<Notification> receive(Map<String, String> data, String title, String body) {
        FirebaseMessagingServiceClass service = Robolectric.buildService(FirebaseMessagingServiceClass.class).create().get();
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first means the list holds only what this one message posted, so a count of 0
        // or 1 still means something when one test receives several messages.
        notifications.cancelAll();
        service.onMessageReceived(new RemoteMessage(data, title, body));
        return shadowOf(notifications).getAllNotifications();
    }

    /** Taps the notification and returns the screen it opens. */
    private static Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        // The pending intent starts its activity outside any activity, so the intent is read from
        // the application's shadow; each call consumes one started intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aMessagePostsANotificationThatOpensHome() throws Exception {
        signedInUser();
        // Title and body are null here, so the title and text shown can only come from the data
        // map's title and message keys.
        List<Notification> shown = receive(Map.of("title", "Mining finished", "message", "Start your next session."), null, null);
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Mining finished", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Start your next session.", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification is posted on the service's own channel.
        assertEquals(FirebaseMessagingServiceClass.NOTIFICATION_CHANNEL_ID, notification.getChannelId());
        assertEquals(MainActivity.class.getName(), tap(notification).getComponent().getClassName());
    }

    @Test
    public void theMessageTypePicksTheScreenAndCustomMessagesAreLeftToOneSignal() throws Exception {
        // type launch_url makes the tap open this app's store listing, built from its package
        // name, instead of an app screen.
        Intent listing = tap(receive(Map.of("type", "launch_url"), "Update", "A new version is out.").get(0));
        assertEquals("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName(), listing.getDataString());
        assertEquals(MainActivity.class.getName(), tap(receive(Map.of("type", "launch_msg"), "News", "Hello").get(0)).getComponent().getClassName());
        // This test signs no user in, so a message without a title falls back to the app name and
        // its tap leads to login instead of home.
        Notification loggedOut = receive(Map.of("message", "Come back"), null, null).get(0);
        assertEquals(string(R.string.app_name), loggedOut.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(LoginActivity.class.getName(), tap(loggedOut).getComponent().getClassName());
        // A message whose data has a custom key posts nothing from this service.
        assertEquals(0, receive(Map.of("custom", "{\"i\":\"1\"}", "message", "OneSignal's"), null, null).size());
    }

    @Test
    public void anOpenedOneSignalNotificationOpensItsUrlOrTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        OneSignal.deliverOpenedNotification(new OSNotificationOpenedResult("https://example.com/offer"));
        Intent url = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/offer", url.getAction() + " " + url.getDataString());
        // An empty launch URL and one that does not parse as a URL both fall back to the splash
        // screen, one started activity each.
        for (String launchUrl : new String[]{"", "not a url"}) {
            OneSignal.deliverOpenedNotification(new OSNotificationOpenedResult(launchUrl));
            assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // Every delivery started exactly one activity, so nothing is left queued.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}
