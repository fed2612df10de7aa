/*
 * Handles clicks on two kinds of prompt, picked by mode. Mode 0 dismisses a dialog and saves a
 * future timestamp chosen by the clicked option. Any other mode starts a rewarded ad flow from
 * MainActivity. That flow reads static state in AdManager (the loaded ad per slot, whether a load
 * is running, and isPlacedAdLimit). It then hands off to DelayedActionRunnable after a delay on
 * the main looper, passing choice through unchanged and a separate kind number (0 to 3) for each
 * of the four ready-or-loading paths.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.belrirex.englishtypingplus.MainActivity;

import java.util.concurrent.TimeUnit;

/**
 * target and extra are untyped, and their real types depend on mode: a Dialog and a
 * SharedPreferences for mode 0, a MainActivity and a String otherwise. A mismatched pair fails
 * with ClassCastException only when clicked.
 */
public final class AdPromptClickListener implements View.OnClickListener {
   public final int mode;
   public final Object target;
   public final Object extra;
   public final int choice;

   public AdPromptClickListener(Object target, Object extra, int choice, int mode) {
      this.mode=mode;
      this.target = target;
      this.extra = extra;
      this.choice = choice;
   }

   @Override
   public final void onClick(View view) {
      Object target =  this.target;
     Object extra=this.extra;
     final int choice=this.choice;
         switch (this.mode){
            case 0:{
      Dialog dialog = (Dialog)target;
      dialog.dismiss();
      SharedPreferences	preferences = (SharedPreferences)extra;
	  SharedPreferences.Editor	edit = preferences.edit();
      // Each option pushes the stored time forward from now: 1 adds 4320 minutes (3 days), 2 adds
      // 10080 (7 days) and 3 adds 30240 (21 days). Any other choice writes nothing, but apply
      // still runs.
      switch (choice){
         case 1:{
            // For example, a click at time t ms stores t + 259,200,000 (4320 x 60,000).
            edit.putLong("afterShowAppInfo", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(4320L));
            break;
         }
         case 2:{
			 edit.putLong("afterShowAppInfo", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10080L));
            break;
         }
         case 3:{
            edit.putLong("afterShowAppInfo", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30240L));
            break;
         }
      }
      edit.apply();
      break;
            }
            default:{
      MainActivity activity =(MainActivity)target;
	  String extraText = (String)extra;
      int orientation =activity.getResources().getConfiguration().orientation;
      // Landscape uses its own ad slot; every other orientation uses the default one
      switch (orientation) {
         default:
            // Ad already loaded: show the loading dialog and continue after 600 ms with kind 2. A
            // failure to show the dialog is swallowed, so the delayed step is still posted.
            if (AdManager.rewardedInterstitialAd != null) {
               try {
                  activity.loadingDialog.show();
               } catch (Exception e) {
               }
               Handler handler = new Handler(Looper.getMainLooper());
               handler.postDelayed(new DelayedActionRunnable(activity, extraText, choice,2), 600L);
            } else if (!AdManager.rewardedInterstitialLoading) {
               if (activity.adClickCount < 5) {
                  AdManager.loadRewardedInterstitialAd(activity);
               }
            if (!AdManager.isPlacedAdLimit) {
                  Toast.makeText(activity, "Ad Not Ready Yet, Please Try Again after few Seconds.", 0).show();
            } else {
                  Toast.makeText(activity, "Watch Ad Feature Not Works for a Few Days due to Ad Provider.", 0).show();
            }
            } else {
               
               // Still loading: block the screen with a non-cancelable dialog and check again
               // after 12000 ms (12 s) with kind 3.
               try {
                  activity.loadingDialog.show();
                  activity.loadingDialog.setCancelable(false);
                  Toast.makeText(activity, "Please Wait 10 Seconds for loading Ad.", 0).show();
               } catch (Exception e) {
               }
               Handler handler = new Handler(Looper.getMainLooper());
               handler.postDelayed(new DelayedActionRunnable(activity, extraText, choice,3), 12000L);
            }
            break;
         case 2:
            // Same three-way flow for the second ad slot, using kinds 0 and 1, with loadRewardedAd
            // for the reload.
            if (AdManager.rewardedInterstitialAdSecond != null) {
               try {
                  activity.loadingDialog.show();
               } catch (Exception e) {
               }
               Handler handler = new Handler(Looper.getMainLooper());
               handler.postDelayed(new DelayedActionRunnable(activity, extraText, choice,0), 600L);
            } else if (!AdManager.rewardedInterstitialLoadingSecond) {
               if (activity.adClickCount < 5) {
                  AdManager.loadRewardedAd(activity);
               }
              if (!AdManager.isPlacedAdLimit) {
                  Toast.makeText(activity, "Ad Not Ready Yet, Please Try Again after few Seconds.", 0).show();
              } else {
                  Toast.makeText(activity, "Watch Ad Feature Not Works for a Few Days due to Ad Provider.", 0).show();
              }
            } else {
            
               
               try {
                  activity.loadingDialog.show();
                  activity.loadingDialog.setCancelable(false);
                  Toast.makeText(activity, "Please Wait 10 Seconds for loading Ad.", 0).show();
               } catch (Exception e) {
               }
               Handler handler = new Handler(Looper.getMainLooper());
               handler.postDelayed(new DelayedActionRunnable(activity, extraText, choice,1), 12000L);
            }
      }}
      }
   }
}
