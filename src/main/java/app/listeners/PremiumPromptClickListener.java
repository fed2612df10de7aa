/*
 * Handles a tap on the premium prompt: it closes the dialog, opens the premium screen, and then
 * pushes afterShowAppInfo ahead by a delay chosen by promptType. The same key name is also written
 * by AdPromptClickListener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.belrirex.englishtypingplus.Get_Premiums_Activity;
import com.belrirex.englishtypingplus.MainActivity;

import java.util.concurrent.TimeUnit;

/**
 * Opens the premium screen and postpones the next prompt. promptType 1 waits 2880 min (2 days), 2
 * waits 11520 min (8 days), and other values store nothing.
 */
public final class PremiumPromptClickListener implements View.OnClickListener {
   public final MainActivity activity;
   public final Dialog dialog;
   public final SharedPreferences preferences;
   public final int promptType;

   public PremiumPromptClickListener(MainActivity activity, Dialog dialog, SharedPreferences preferences, int promptType) {
      this.activity = activity;
      this.dialog = dialog;
      this.preferences = preferences;
      this.promptType = promptType;
   }

   @Override
   public final void onClick(View view) {
      Context context = this.activity;
      Dialog dialog = this.dialog;
      dialog.dismiss();
      Intent intent = new Intent(context, Get_Premiums_Activity.class);
      context.startActivity(intent);
      SharedPreferences.Editor edit = this.preferences.edit();
      // The stored value is the current time plus the delay in milliseconds. For example,
      // promptType 1 adds 2880 × 60000 = 172,800,000 ms.
      switch (this.promptType){
         case 1:{
            edit.putLong("afterShowAppInfo", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2880L));
            break;
         }
         case 2:{
            edit.putLong("afterShowAppInfo", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(11520L));
         }
      }
      // This runs even when no case matched, so in that case the commit writes no change.
      edit.apply();
   }
}
