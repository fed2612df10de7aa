/*
 * Binds each test in a character, word or sentence list to a row showing its title, description,
 * level, attempt count, and a status icon and text. The status comes from the row's SettingsItem
 * unlock flag, the next item's unlock flag, and the skip flags and attempt counts kept in a
 * SharedPreferences file chosen by testType. Each bind also attaches a SkipTestClickListener and a
 * TestLevelClickListener, which receive this adapter and the position, plus the attempt data just
 * read for skipping.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrirex.englishtypingplus.MainActivity;

import java.util.ArrayList;

public final class TestListAdapter extends ArrayAdapter {
   public final MainActivity activity;
   public final int layoutResId;
   public final ArrayList items;
   public final String testType;
   public TestListAdapter(MainActivity activity, ArrayList items, String testType) {
      super(activity, 2131493013, items);
      this.activity = activity;
      this.layoutResId = 2131493013;
      this.items = items;
      this.testType = testType;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Context context = this.activity;
      // A null convertView is inflated once; recycled rows are reused, so every view below must be
      // reset on each bind.
      if (convertView == null) {
         convertView = LayoutInflater.from(context).inflate(this.layoutResId, parent, false);
      }

      TextView titleView = (TextView)convertView.findViewById(2131297126);
      ImageView statusIcon= (ImageView)convertView.findViewById(2131296757);
      TextView descriptionView = (TextView)convertView.findViewById(2131297124);
      TextView levelView = (TextView)convertView.findViewById(2131297002);
      // Reset before the status branch so a recycled row does not keep a color set for another
      // position.
      levelView.setTextColor(ContextCompat.getColor(context, 2131099697));
      int enabledFlag;
      boolean skipped;
                // The default of 10 attempts applies to later tests; the branches below lower it
                // by position.
                int minAttempts=10;
      int attemptCount;
      SharedPreferences preferences;
      // Test keys in preferences are numbered from 1
      if (this.testType.equals("Char")){
         if (position < 7) {
            minAttempts = 5;
         } else {
            if (position < 15) {
               minAttempts = 7;
            }
         }
		  preferences=context.getSharedPreferences("Character_tests", 0);
         skipped=preferences.getBoolean("isSkipThisTest" + (position + 1), false);
         attemptCount=preferences.getInt("testAttemptCount" + (position + 1), 0);
      } else if (this.testType.equals("Word")){
		  if (position < 7) {
            minAttempts = 5;
         } else {
            if (position < 17) {
               minAttempts = 7;
            }
         }
         preferences=context.getSharedPreferences("Word_tests", 0);
         skipped = preferences.getBoolean("isSkipThisTest" + (position + 1), false);
         attemptCount=preferences.getInt("testAttemptCount" + (position + 1), 0);
      } else {
		  if (position < 8) {
            minAttempts = 5;
         } else {
            if (position < 20) {
               minAttempts = 7;
            }
         }
		  preferences=context.getSharedPreferences("Sentence_tests", 0);
         skipped = preferences.getBoolean("isSkipThisTest" + (position + 1), false);
         attemptCount=preferences.getInt("testAttemptCount" + (position + 1), 0);
      }
      ((LinearLayout)convertView.findViewById(2131296379)).setOnClickListener(new SkipTestClickListener(this, position, minAttempts, preferences, attemptCount));
      ((TextView)convertView.findViewById(2131296380)).setText(new StringBuilder()
				.append("Attempt: ")
				.append(attemptCount)
				.append(" out of ")
				.append(minAttempts)
				.append(" (Min.)")
				.toString());
      TextView statusView = (TextView)convertView.findViewById(2131297088);
      String status = "Status: Attempting";
       Object item=getItem(position);
       titleView.setText( ((SettingsItem)item).title);
        enabledFlag=((SettingsItem)getItem(position)).isUnlocked ? 1 : 0;
		// Locked and not skipped: the row reads as Not Open unless the previous test, whose key
		// number equals position, was skipped. In that case it gets the open icon and level color.
		// For example, position 4 checks isSkipThisTest4.
		if (enabledFlag==0 && !skipped) {
         statusIcon.setImageResource(2131231044);
         if (position < this.items.size()) {
            if (preferences.getBoolean("isSkipThisTest" + position, false)) {
               statusIcon.setImageResource(2131231043);
			   if(attemptCount==0) {
				   status = "Status: Not Attempt";
			   }
               levelView.setTextColor(ContextCompat.getColor(context, 2131099692));
            } else {
               status = "Status: Not Open";
            }
         } else {
            status = "Status: Not Open";
         }
      } else {
         // Unlocked or skipped: a skip flag shows Skipped. Otherwise the row shows as open, with
         // Not Attempt when attemptCount is 0 and Attempting otherwise.
         if (preferences.getBoolean("isSkipThisTest" + (position + 1), false)) {
            statusIcon.setImageResource(2131230856);
            status = "Status: Skipped";
         } else {
            statusIcon.setImageResource(2131231043);
            if(attemptCount==0) {status = "Status: Not Attempt";}
         }
         // If the next item is unlocked, this test counts as Completed, overriding Skipped. The
         // last row has no next item, so it never shows Completed.
         if (position < this.items.size() - 1) {
            if (((SettingsItem)getItem(position + 1)).isUnlocked) { statusIcon.setImageResource(2131231045);
            status = "Status: Completed";}
         }
		 levelView.setTextColor(ContextCompat.getColor(context, 2131099692));
      }

      statusView.setText(status);
      descriptionView.setText(((SettingsItem)getItem(position)).target);
      // Every " with" is removed from the score text before it is shown as the level.
      levelView.setText(((SettingsItem)getItem(position)).score.replace(" with", ""));
      levelView.setOnClickListener(new TestLevelClickListener(this, position));
      return convertView;
   }
}
