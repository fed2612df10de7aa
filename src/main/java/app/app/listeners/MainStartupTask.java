package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.Learn_activity;
import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.MyApplication;

/**
 * Main-screen task chosen by mode: 0 ads and purchase check, 1 and 2 open learning screens, 3 ad
 * SDK start, 5 ads after start, and anything above 5 grants premium.
 */
public final class MainStartupTask implements Runnable {
   public final int mode;
   public final MainActivity activity;
   public MainStartupTask(MainActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
   @Override
   public final void run() {
      MainActivity activity = this.activity;
      switch (this.mode) {
         case 0:
        	        if (((zzj)activity.consentManager.consentInformation).canRequestAds()) {
               activity.loadAds();
               
               // The app-open ad is shown only when launchCount is above 1, so never on the first
               // launch.
               if (activity.launchCount > 1) {
                  MyApplication app = (MyApplication)activity.getApplication();
                  app.appOpenAdHolder.showAdIfAvailable(activity);
               }
			
			}
			SharedPreferences sharedPreferences = activity.getSharedPreferences("User_Details", 0);
               // checkCurrentPurchaseStatusAfter holds a time in milliseconds, with -1 meaning no
               // wait. Once that time has passed it resets to -1, so the purchase check below
               // runs. Before then the check is skipped.
               if (sharedPreferences.getLong("checkCurrentPurchaseStatusAfter", -1L) != -1L) {
                  if (sharedPreferences.getLong("checkCurrentPurchaseStatusAfter", -1L) < System.currentTimeMillis()) {
                     SharedPreferences.Editor editor3 = sharedPreferences.edit();
                     editor3.putLong("checkCurrentPurchaseStatusAfter", -1L);
                     editor3.apply();
                  }
               }
            if (sharedPreferences.getLong("checkCurrentPurchaseStatusAfter", -1L) == -1L) {
            activity.checkPurchaseStatus();
           
         }
		 break;

         case 1:
            if (activity.loadingDialog.isShowing()) { activity.loadingDialog.dismiss(); }
            activity.startActivity(new Intent(activity, Learn_activity.class));
			break;
         case 2:
			if (activity.loadingDialog.isShowing()) { activity.loadingDialog.dismiss(); }
            activity.startActivity(new Intent(activity, Advance_Learn_activity.class));
			break;
			case 3:
            int x = MainActivity.staticFlag;
            MobileAds.a(activity, new MobileAdsInitListener(0));

            // After MobileAds.a is called, mode 5 runs on the UI thread to load and show ads.
            activity.runOnUiThread(new MainStartupTask(activity, 5));
            break;
         case 4:
            if (activity.q().P()) {
	            activity.q().I();
            }
            break;	

         case 5:
            int x2 = MainActivity.staticFlag;
            if (activity.shouldShowAds()) {
               activity.loadAds();
               MyApplication app = (MyApplication)activity.getApplication();
               app.appOpenAdHolder.showAdIfAvailable(activity);
            }
			break;
			default:
            	int x3 = MainActivity.staticFlag;

            // Premium is recorded both in User_Details and on the activity field.
            SharedPreferences preference = activity.getSharedPreferences("User_Details", 0);
            final SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean("isPremiumUser", true);
            editor.apply();
            activity.isPremiumUser=true;
         
      }
   }
}
