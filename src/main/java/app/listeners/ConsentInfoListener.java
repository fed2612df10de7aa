/*
 * Reacts to a finished consent-information update. It logs any error and asks MainActivity to
 * request ads when consent allows. It records the consent status as text, both on the activity and
 * in the given SharedPreferences under ConsentInfo. It also shows or hides one navigation menu
 * item according to the privacy-options requirement.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.belrirex.englishtypingplus.MainActivity;

public final class ConsentInfoListener {
   public final MainActivity activity;
   public final SharedPreferences preferences;

   public ConsentInfoListener(MainActivity activity, SharedPreferences preferences) {
      this.activity = activity;
      this.preferences = preferences;
   }

   public void onConsentInfoUpdated(FormError error) {
	  MainActivity activity = this.activity;
      // An error is only logged; the rest still runs against whatever consent state is current.
      if (error != null) {
         Log.w("TAG", (new StringBuilder()).append(error.getErrorCode()).append(": ").append(error.getMessage()).toString());
      }

      if ( activity.consentHelper.consentInformation.canRequestAds()  ) {
         activity.requestAdsIfConsented();
      }

      // Values follow the UMP ConsentStatus constants 0 to 3. Any other value keeps the previous
      // consentStatusText, which is then saved again.
      switch(activity.consentHelper.consentInformation.getConsentStatus()){
         case 0:
            activity.consentStatusText = "Unknown";
            break;
         case 1:
            activity.consentStatusText = "NotRequired";
            break;
         case 2:
            activity.consentStatusText = "Required";
            break;
         case 3:
            activity.consentStatusText = "Obtained";
      }

      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putString("ConsentInfo", activity.consentStatusText);
      editor.apply();
     // The item is visible only when privacy options are REQUIRED and hidden for any other status.
     MenuItem op=activity.navigationView.getMenu().findItem(2131296954);
      op.setVisible(activity.consentHelper.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
   }
}
