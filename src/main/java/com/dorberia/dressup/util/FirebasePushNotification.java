/*
 * Handles Firebase Cloud Messaging callbacks. A message with a notification part is shown as a
 * high-importance system notification with its title and body. Refreshed registration tokens are
 * only logged.
 */
package com.dorberia.dressup.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorberia.dressup.R;


public class FirebasePushNotification extends FirebaseMessagingService {
    /**
     * NotificationChannel and the channel-id Notification.Builder constructor need API 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with no notification part, for example a data-only message, is not shown.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            super.onMessageReceived(remoteMessage);
            return;
        }
        String title = notification.getTitle();
        String body = notification.getBody();
        String channelId = "HEADS_UP_NOTIFICATION";
        // Creating a channel that already exists does not reset the user's settings for it, so
        // doing it for each message is harmless.
        NotificationChannel channel = new NotificationChannel(channelId, "Heads up Notification", NotificationManager.IMPORTANCE_HIGH);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        Notification.Builder builder = new Notification.Builder(FirebasePushNotification.this, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_logo)
                .setAutoCancel(true);
        // The fixed id 1 makes each new message replace the previous one in the shade.
        NotificationManagerCompat.from(this).notify(1, builder.build());

        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String mToken) {
        // The token is only logged here, not sent on.
        Log.d("MyFirebaseMsgService", "Refreshed token: " + mToken);
    }

}
