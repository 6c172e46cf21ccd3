// Stand-in for the OneSignal 4.x SDK (com.onesignal.OSNotification): a notification's launch URL.
package com.onesignal;

/**
 * Only the launch URL, unlike OneSignal's.
 */
public class OSNotification {
    private final String launchURL;

    OSNotification(String launchURL) {
        this.launchURL = launchURL;
    }

    public String getLaunchURL() {
        return launchURL;
    }
}
