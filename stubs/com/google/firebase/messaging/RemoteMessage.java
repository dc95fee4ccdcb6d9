// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message made from a Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * The notification part comes from the "gcm.notification.title" / "gcm.notification.body" entries
 * of the message bundle; a data-only message has none.
 */
public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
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
