// Stand-in for the Facebook core SDK (com.facebook.appevents.AppEventsLogger): app events go nowhere.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }
}
