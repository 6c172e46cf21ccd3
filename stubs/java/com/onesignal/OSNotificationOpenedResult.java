// Stand-in for the OneSignal 4.x SDK (com.onesignal.OSNotificationOpenedResult): the notification the
// user opened; the host builds one with its launch URL.
package com.onesignal;

/**
 * Lacks the action the SDK's result carries.
 */
public class OSNotificationOpenedResult {
    private final OSNotification notification;

    public OSNotificationOpenedResult(String launchURL) {
        this.notification = new OSNotification(launchURL);
    }

    public OSNotification getNotification() {
        return notification;
    }
}
