package com.belrirex.englishtypingplus;

import core.NotificationBuilder;

import compat.ColorResources;

import res.ResourceCache;

import messaging.IncomingMessage;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Objects;

public class FCM0_Notification_Service extends FirebaseMessagingService{

    @Override
    public final void onMessageReceived(IncomingMessage remoteMessage) {

        // Messages without a notification payload are ignored entirely.
        if (remoteMessage.getNotification() != null) {

            String notificationTitle;
            String notificationBody;
            String channelId = "";

            // A missing or empty channel id leaves channelId as "", which is swapped for the fixed
            // fallback channel below.
            if ((String) remoteMessage.getNotification().channelId != null && !((String) remoteMessage.getNotification().channelId).equals("")) {
                channelId = (String) remoteMessage.getNotification().channelId;
                Objects.requireNonNull(channelId);
            }

            // Without POST_NOTIFICATIONS nothing is posted, and the method returns before loading
            // any resources.
            if (ColorResources.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            notificationTitle = (String) remoteMessage.getNotification().title;
            notificationBody = (String) remoteMessage.getNotification().body;
            Resources resources = this.getResources();
            // makes sure the resource cache is initialised before the drawable is loaded
            ThreadLocal valueCache = ResourceCache.valueCache;
            // The cast requires this drawable to be a BitmapDrawable; any other drawable type
            // throws ClassCastException.
            Bitmap icon = ((BitmapDrawable) resources.getDrawable(R.drawable.app_logo_background_circle, null)).getBitmap();

            if(channelId.equals("")) {
                channelId = "Channel_Id_Not_6355";
            }

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The fixed request code 100 and the same intent mean every message shares one
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    100,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE);

            NotificationBuilder builder = new NotificationBuilder(this, channelId);
            builder.notification.icon = R.drawable.app_logo_background_circle;
            builder.setLargeIcon(icon);
            builder.contentTitle = NotificationBuilder.limitLength(notificationTitle);
            builder.contentText = NotificationBuilder.limitLength(notificationBody);
            builder.contentIntent = pendingIntent;
            builder.setAutoCancel(true);
            builder.priority = 0;

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 123 makes each new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(123, builder.build());
        }
    }
}
