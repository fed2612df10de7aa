package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.belrirex.englishtypingplus.MainActivity;

/**
 * Consent callback. A null error means no failure. A non-null error is only logged, and the ad,
 * status and menu steps still run.
 */
public final class ConsentInfoListener implements z3.c_2 {
   public final MainActivity activity;
   public final SharedPreferences preferences;

   public ConsentInfoListener(MainActivity activity, SharedPreferences preferences) {
      this.activity = activity;
      this.preferences = preferences;
   }

   public void a(O3.h error) {
	  MainActivity activity = this.activity;
      if (error != null) {
         int marker = MainActivity.staticFlag;
         Log.w("TAG", (new StringBuilder()).append(error.a).append(": ").append(error.b).toString());
      }

      // Ads start only when the consent state allows ad requests.
      if ( ((zzj)activity.consentManager.consentInformation).canRequestAds()  ) {
         activity.initializeAds();
      }

      // Maps status codes 0–3 to labels. Any other code keeps the previous consentStatus, and that
      // value is still saved below.
      switch(((zzj)activity.consentManager.consentInformation).getConsentStatus()){
         case 0:
            activity.consentStatus = "Unknown";
            break;
         case 1:
            activity.consentStatus = "NotRequired";
            break;
         case 2:
            activity.consentStatus = "Required";
            break;
         case 3:
            activity.consentStatus = "Obtained";
      }

      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putString("ConsentInfo", activity.consentStatus);
      editor.apply();
     MenuItem op=activity.navigationView.getMenu().findItem(2131296954);
      // The privacy options menu item is visible only when its status is REQUIRED.
      op.setVisible(((zzj)activity.consentManager.consentInformation).getPrivacyOptionsRequirementStatus() == O3.f_2.REQUIRED);
   }
}
