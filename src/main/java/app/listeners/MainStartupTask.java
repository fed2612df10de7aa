/*
 * Runs one MainActivity start-up or navigation step, chosen by the mode fixed at construction.
 * Mode 3 initialises the Mobile Ads SDK and then queues mode 5 on the UI thread, which loads ads
 * and shows the app-open ad when the network is up. Mode 0 does a consent-gated version of the ad
 * step and decides whether to set up billing. Other modes close the loading dialog and open a
 * learning screen, hide the action bar, or mark the user as premium.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.Learn_activity;
import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.MyApplication;

public final class MainStartupTask implements Runnable {
   public final int mode;
   public final MainActivity activity;
   // The main screen goes on whether or not an app-open ad shows.
   private static final AdOutcomeListener NO_OUTCOME = new AdOutcomeListener() {
      @Override public void onAdSkipped() { }
      @Override public void onDismissed() { }
      @Override public void onFailed() { }
   };
   public MainStartupTask(MainActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
   @Override
   public final void run() {
      MainActivity activity = this.activity;
      switch (this.mode) {
         case 0:
        	        if (activity.consentHelper.consentInformation.canRequestAds()) {
               activity.loadAdsIfEligible();
               
               // The app-open ad is shown only when appOpenCount is above 1, so never on the first
               // launch.
               if (activity.appOpenCount > 1) {
                  MyApplication app = (MyApplication)activity.getApplication();
                  app.showAppOpenAd(activity, NO_OUTCOME);
               }
			
			}
			SharedPreferences sharedPreferences = activity.getSharedPreferences("User_Details", 0);
               // A stored check time that has passed is reset to -1, so -1 means "check now". For
               // example, a time one hour ago becomes -1 and billing is set up below. A time still
               // in the future skips billing.
               if (sharedPreferences.getLong("checkCurrentPurchaseStatusAfter", -1L) != -1L) {
                  if (sharedPreferences.getLong("checkCurrentPurchaseStatusAfter", -1L) < System.currentTimeMillis()) {
                     SharedPreferences.Editor editor3 = sharedPreferences.edit();
                     editor3.putLong("checkCurrentPurchaseStatusAfter", -1L);
                     editor3.apply();
                  }
               }
            // Also true when the key was never written, because the default is -1.
            if (sharedPreferences.getLong("checkCurrentPurchaseStatusAfter", -1L) == -1L) {
            activity.setupBillingClientWithListener();
           
         }
		 break;

         case 1:
            // The dialog is closed only if it is showing, then the next screen starts.
            if (activity.loadingDialog.isShowing()) { activity.loadingDialog.dismiss(); }
            activity.startActivity(new Intent(activity, Learn_activity.class));
			break;
         case 2:
			if (activity.loadingDialog.isShowing()) { activity.loadingDialog.dismiss(); }
            activity.startActivity(new Intent(activity, Advance_Learn_activity.class));
			break;
			case 3:
            MobileAds.initialize(activity, initializationStatus -> { });

            // After MobileAds.initialize is called, mode 5 runs on the UI thread to load and show ads.
            activity.runOnUiThread(new MainStartupTask(activity, 5));
            break;
         case 4:
            if (activity.getSupportActionBar().isShowing()) {
	            activity.getSupportActionBar().hide();
            }
            break;	

         case 5:
            // Unlike mode 0, this path checks the network rather than consent and ignores
            // appOpenCount, so the app-open ad is attempted on any run that reaches it.
            if (activity.isNetworkAvailable()) {
               activity.loadAdsIfEligible();
               MyApplication app = (MyApplication)activity.getApplication();
               app.showAppOpenAd(activity, NO_OUTCOME);
            }
			break;
			// Any mode not listed above (for example 6) writes isPremiumUser true to User_Details
			// and sets the activity field as well.
			default:

            SharedPreferences preference = activity.getSharedPreferences("User_Details", 0);
            final SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean("isPremiumUser", true);
            editor.apply();
            activity.isPremiumUser=true;
         
      }
   }
}
