// Stand-in for Firebase Cloud Messaging (not served by Maven Central): the service base class. No message ever
// arrives from outside; a run can build a RemoteMessage from a Bundle and hand it to onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
