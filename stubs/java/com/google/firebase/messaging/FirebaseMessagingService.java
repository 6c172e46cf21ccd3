// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessagingService): a
// Service whose callbacks do nothing until a subclass overrides them; the host hands messages in by
// calling onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
