// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.RemoteMessage): a push message
// that the host builds from a data map and an optional notification part.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /** A message with this data; title and body both null means it has no notification part. */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = data == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part; null when the message has none. */
    public Notification getNotification() {
        return notification;
    }

    /**
     * Only title and body; the SDK notification also has icon, channel id, click action and more.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
