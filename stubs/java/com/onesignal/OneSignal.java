// Stand-in for the OneSignal 4.x SDK (com.onesignal.OneSignal): no push service; it keeps the
// notification-opened handler, and the host delivers an opened notification through
// deliverOpenedNotification.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static OSNotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    /**
     * Empty, as are setLogLevel and setAppId; OneSignal sets up push registration through these
     * calls.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** Host entry point: the user opened this notification; the stored handler, if any, gets it. */
    public static void deliverOpenedNotification(OSNotificationOpenedResult result) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        }
    }

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }
}
