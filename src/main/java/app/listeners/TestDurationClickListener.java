/*
 * Handles the buttons of the time-up dialog on the own-text typing screen. Both modes clear the
 * dialog flag and restart the countdown for the duration chosen in timerSpinner. Mode 0 then
 * resumes typing in place; any other mode opens Test_Score_Analysis_Activity. The owner
 * TimeUpTimer supplies the host, which must be an OwnTextTyping_activity or the cast fails.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrirex.englishtypingplus.OwnTextTyping_activity;
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;

public final class TestDurationClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final TimeUpTimer owner;

    public TestDurationClickListener(TimeUpTimer owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode){
            case 0:{
                OwnTextTyping_activity m=(OwnTextTyping_activity)this.owner.host;
				m.isTimeUpDialogShow = false;
      // Spinner positions 1 to 11 map to a length in seconds plus its mm:ss label; for example,
      // position 5 gives 480 s (8 x 60) shown as 08:00. Position 0, or anything above 11, starts
      // no countdown, yet isCdTimerStarted is still set below.
      if (m.timerSpinner.getSelectedItemPosition() == 1) {
         m.startCountdown(60, "01:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 2) {
         m.startCountdown(120, "02:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 3) {
         m.startCountdown(180, "03:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 4) {
         m.startCountdown(300, "05:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 5) {
         m.startCountdown(480, "08:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 6) {
         m.startCountdown(600, "10:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 7) {
         m.startCountdown(720, "12:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 8) {
         m.startCountdown(900, "15:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 9) {
         m.startCountdown(1200, "20:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 10) {
         m.startCountdown(1500, "25:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 11) {
         m.startCountdown(1800, "30:00");
      }
	  m.isCdTimerStarted = true;
      m.startTyping();
	  break;
            }
     default: {
           OwnTextTyping_activity m = (OwnTextTyping_activity)this.owner.host;
           m.isTimeUpDialogShow = false;
      // Same mapping as mode 0, so a countdown is started even though this path then leaves for
      // the score screen.
      if (m.timerSpinner.getSelectedItemPosition() == 1) {
         m.startCountdown(60, "01:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 2) {
         m.startCountdown(120, "02:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 3) {
         m.startCountdown(180, "03:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 4) {
         m.startCountdown(300, "05:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 5) {
         m.startCountdown(480, "08:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 6) {
         m.startCountdown(600, "10:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 7) {
         m.startCountdown(720, "12:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 8) {
         m.startCountdown(900, "15:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 9) {
         m.startCountdown(1200, "20:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 10) {
         m.startCountdown(1500, "25:00");
      } else if (m.timerSpinner.getSelectedItemPosition() == 11) {
         m.startCountdown(1800, "30:00");
      }
      m.isCdTimerStarted = true;
      // The score screen receives the test title and a Preferences extra: OwnTextNew_Practice_SH
      // for a new own-text exam, otherwise OwnTextOld_Practice_SH.
      Intent intent = new Intent(m, Test_Score_Analysis_Activity.class);
      intent.putExtra("Title", m.title);
      if (m.isYourTextNewExam) {
         intent.putExtra("Preferences", "OwnTextNew_Practice_SH");
      } else {
         intent.putExtra("Preferences", "OwnTextOld_Practice_SH");
      }
      m.startActivity(intent);
   }
}
}
}
