/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * system notification. Messages without that payload are ignored, and nothing is posted unless
 * POST_NOTIFICATIONS is granted. The notification uses the payload's channel id or a fixed
 * fallback id, shows the payload's title and body with the app logo, and opens MainActivity when
 * tapped.
 */
package com.belrirex.englishtypingplus;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

public class FCM0_Notification_Service extends FirebaseMessagingService{

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getNotification() != null) {

            String notificationTitle;
            String notificationBody;
            String channelId = "";

            // A null or empty channel id in the payload leaves channelId empty, so the fallback id
            // below is chosen.
            if (remoteMessage.getNotification().getChannelId() != null && !remoteMessage.getNotification().getChannelId().equals("")) {
                channelId = remoteMessage.getNotification().getChannelId();
                Objects.requireNonNull(channelId);
            }

            // Without the permission the message is dropped silently, before any resources are
            // loaded.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            notificationTitle = remoteMessage.getNotification().getTitle();
            notificationBody = remoteMessage.getNotification().getBody();
            Resources resources = this.getResources();
            // The cast requires the drawable to resolve to a BitmapDrawable; any other drawable
            // type throws ClassCastException.
            Bitmap icon = ((BitmapDrawable) resources.getDrawable(R.drawable.app_logo_background_circle, null)).getBitmap();

            if(channelId.equals("")) {
                channelId = "Channel_Id_Not_6355";
            }

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CLEAR_TOP brings an existing MainActivity to the front instead of stacking a new one
            // above it. FLAG_IMMUTABLE keeps the wrapped intent from being changed by whoever
            // fires it.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    100,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.drawable.app_logo_background_circle);
            builder.setLargeIcon(icon);
            builder.setContentTitle(notificationTitle);
            builder.setContentText(notificationBody);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 123 makes each new message replace the previous notification rather
            // than add another one.
            notificationManager.notify(123, builder.build());
        }
    }
}
