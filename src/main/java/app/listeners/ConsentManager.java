package app.listeners;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Process-wide holder of the UMP consent information; created once and reused by later screens.
 */
public final class ConsentManager {
    public static ConsentManager instance;

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context, int id) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }
}
