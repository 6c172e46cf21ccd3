// Stand-in for Firebase (com.google.firebase.FirebaseApp): one default app, with no backend behind it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            // No options are read, unlike the SDK.
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
