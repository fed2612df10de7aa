/*
 * Counts down a typing session in one-second ticks. When time runs out, it scores the session,
 * stores the results in SharedPreferences and shows a summary for one of three host screens. The
 * variant given at construction decides which activity the host is cast to on every tick, and
 * which time-up routine onFinish runs: 0 for the exam screen, 1 for the own-text screen, any other
 * value for the level and practice typing screen. Each time-up routine compares the new score with
 * the best stored one, then writes a best-result snapshot and a latest-result snapshot to
 * preference files named by mode and level.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.OwnTextTyping_activity;
import com.belrirex.englishtypingplus.R;
import com.belrirex.englishtypingplus.Typing_activity;

import app.dispatch.DispatchRunnable;
import app.tasks.DelayedTask;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * TimeUpTimer
 * 
 * Countdown timers for the exam, own text and typing screens
 * Displays time up dialogs with score summary
 * Saves the scores when time runs out
 */
public final class TimeUpTimer extends CountDownTimer 
{
	/**
	 * Picks the host class and the time-up routine: 0 means OwnExamTyping_Activity, 1 means
	 * OwnTextTyping_activity, and any other value means Typing_activity. If the value does not
	 * match the real class of host, the casts in onTick and in the show methods throw
	 * ClassCastException.
	 */
	public final int variant;
	/**
	 * Activity whose fields, labels and preferences the timer reads and writes. It is also the
	 * Context for every dialog built at time-up.
	 */
	public final AppCompatActivity host;

	/**
	 * The interval is fixed at 1000 ms, so onTick runs about once a second until millisInFuture
	 * has passed. As with any CountDownTimer, nothing runs until start() is called.
	 */
	public TimeUpTimer(AppCompatActivity host, long millisInFuture, int variant) {
		super(millisInFuture, 1000);
		this.variant = variant;
		this.host = host;
	}

	/**
	 * Receives the time left on each tick, stores it in the host and shows it as two-digit minutes
	 * and seconds on that host's clock label.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		switch (variant) {
			case 0: {
				OwnExamTyping_Activity ctx = (OwnExamTyping_Activity) host;
				// Written before the label is updated, so after every tick the host's field holds
				// the same value the label shows.
				ctx.timeLeftMillis = millisUntilFinished;
				// The minutes are whole minutes minus the minutes inside whole hours; the seconds
				// are whole seconds minus the seconds inside whole minutes. Example: 125000 ms
				// gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05". Example: 3725000 ms
				// gives 62 - 60 = 2 minutes and 5 seconds, also "02:05", so any whole hours are
				// left out of the display.
				String hms = String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
								TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));//Called every 1 second, gives two digits in min & second.
				ctx.placeholderText.setText(hms);
				break;
			}
			case 1: {
				// Same formatting as the exam case. Only the host class and the label that
				// receives the text differ.
				OwnTextTyping_activity ctx = (OwnTextTyping_activity) host;
				ctx.timeLeftMillis = millisUntilFinished;
				String hms = String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
								TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));//Called every 1 second, gives two digits in min & second.
				ctx.timerText.setText(hms);
				break;
			}
			default: {
				// The default branch serves every variant other than 0 and 1, so the host must be
				// a Typing_activity for those values.
				Typing_activity ctx = (Typing_activity) host;
				ctx.timeLeftMillis = millisUntilFinished;
				String hms = String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
								TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));//Called every 1 second, gives two digits in min & second.
				ctx.timerText.setText(hms);
				break;
			}
		}
	}

	@Override
	public void onFinish() {
		// Runs once when the countdown reaches zero. The same variant that picked the host in
		// onTick picks the matching time-up routine here.
		switch (variant) {
			case 0:
				showExamTimeUp();
				break;
			case 1:
				showOwnTextTimeUp();
				break;
			default:
				showTypingTimeUp();
				break;
		}
	}


	/**
	 * Builds the time-up summary for Typing_activity. In Test mode it checks the result against
	 * the level target, counts the attempt, unlocks the next level when the target is met, and
	 * saves best and latest snapshots. Otherwise it treats the session as practice and compares
	 * the result with the stored practice best. Both paths end with a dialog that cannot be
	 * cancelled, whose button listeners each get a numeric code naming the action.
	 */
	private void showTypingTimeUp()
	{
		var activityTyping = Typing_activity.DEFAULT_MODE;
		Typing_activity ATyping = (Typing_activity) host;

		// Input is stopped before anything is read, so the counters and labels used below no
		// longer change while the summary is built.
		ATyping.stopTyping();

		// Tells the host that the session is over and that the time-up dialog is now up.
		ATyping.isStarted = false;
		ATyping.isTimeUpDialogShown = true;

		Dialog dialog = new Dialog(ATyping);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.typing_custom_dialog);
		Window window = dialog.getWindow();
		//Get Device Orientation
		int orientation = ATyping.getResources().getConfiguration().orientation;
		// In landscape the dialog keeps its content width. In portrait it stretches to the full
		// screen width, and in both cases its height wraps the content.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		} else {
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}

		// With touch-outside and back-key cancelling both off, the dialog can only be left through
		// its buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		TextView titleTxt = dialog.findViewById(R.id.titleTxt);
		TextView durationTxt = dialog.findViewById(R.id.durationTxt);
		TextView correctTxt = dialog.findViewById(R.id.correctTxt);
		TextView wrongTxt = dialog.findViewById(R.id.wrongTxt);
		TextView messageTxt = dialog.findViewById(R.id.messageTxt);
		TextView analysisTxt = dialog.findViewById(R.id.analysisTxt);
		TextView scoreTxt = dialog.findViewById(R.id.scoreTxt);
		TextView scoreUnitTxt = dialog.findViewById(R.id.scoreUnitTxt);
		TextView accuracyTxt = dialog.findViewById(R.id.accuracyTxt);
		TextView levelTargetTxt = dialog.findViewById(2131297119);
		TextView levelTargetUnitTxt = dialog.findViewById(2131297121);
		TextView levelTargetAccuracyTxt = dialog.findViewById(2131297120);
		LinearLayout adLayout = dialog.findViewById(R.id.notchalaYet_title);
		// Hidden by default. Only the Test branch below makes this layout visible again.
		adLayout.setVisibility(View.GONE);
		TextView target_score = dialog.findViewById(R.id.target_score);
		TextView target_score_unit = dialog.findViewById(R.id.target_score_unit);
		TextView accuracy_target = dialog.findViewById(R.id.accuracy_score);
		Button tryAgain = dialog.findViewById(R.id.tryButton);
		Button goBack = dialog.findViewById(R.id.backButton);

		// Date and 12-hour time with an AM/PM marker, in the device locale and joined by a space.
		// The result is stored with every snapshot written below.
		Format formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
		Format formatterTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		String dateTime = formatter.format(System.currentTimeMillis()) + " " + formatterTime.format(System.currentTimeMillis());

		String scoreUnit;
		// Character levels are scored in characters per minute and all others in words per minute.
		// The unit is also stripped from the speed label to leave the bare number.
		if (ATyping.levelType.equals("Character")) {
			scoreUnit = "CPM";
		} else {
			scoreUnit = "WPM";
		}

		String durationClock;
		int TimeInSec;
		String duration;
		// Maps the spinner position to the session length. Positions 1 to 10 give 1, 2, 3, 5, 8,
		// 10, 12, 15, 20 and 25 minutes; any other position, 0 included, falls through to 30
		// minutes. The clock text, TimeInSec and the minutes text are set together in each branch
		// and stored with the snapshots, so they must be changed together.
		if (ATyping.timeSpinner.getSelectedItemPosition() == 1 ) {
			durationClock = "Duration : 01:00";
			TimeInSec = 60;
			duration = "Duration : 01 Min";
		} else if (ATyping.timeSpinner.getSelectedItemPosition() == 2 ) {
			durationClock = "Duration : 02:00";
			TimeInSec = 120;
			duration = "Duration : 02 Min";
		} else if (ATyping.timeSpinner.getSelectedItemPosition() == 3 ) {
			durationClock = "Duration : 03:00";
			TimeInSec = 180;
			duration = "Duration : 03 Min";
		} else if (ATyping.timeSpinner.getSelectedItemPosition() == 4 ) {
			durationClock = "Duration : 05:00";
			TimeInSec = 300;
			duration = "Duration : 05 Min";
		} else if (ATyping.timeSpinner.getSelectedItemPosition() == 5 ) {
			durationClock = "Duration : 08:00";
			TimeInSec = 480;
			duration = "Duration : 08 Min";
		} else if (ATyping.timeSpinner.getSelectedItemPosition() == 6 ) {
			durationClock = "Duration : 10:00";
			TimeInSec = 600;
			duration = "Duration : 10 Min";
		} else if (ATyping.timeSpinner.getSelectedItemPosition() == 7 ) {
			durationClock = "Duration : 12:00";
			TimeInSec = 720;
			duration = "Duration : 12 Min";
		} else if (ATyping.timeSpinner.getSelectedItemPosition() == 8 ) {
			durationClock = "Duration : 15:00";
			TimeInSec = 900;
			duration = "Duration : 15 Min";
		} else if (ATyping.timeSpinner.getSelectedItemPosition() == 9 ) {
			durationClock = "Duration : 20:00";
			TimeInSec = 1200;
			duration = "Duration : 20 Min";
		} else if (ATyping.timeSpinner.getSelectedItemPosition() == 10 ) {
			durationClock = "Duration : 25:00";
			TimeInSec = 1500;
			duration = "Duration : 25 Min";
		} else {
			durationClock = "Duration : 30:00";
			TimeInSec = 1800;
			duration = "Duration : 30 Min";
		}

		durationTxt.setText(durationClock);
		// The correct and wrong labels are copied as text from the typing screen; the dialog does
		// not rebuild them from counts.
		correctTxt.setText(ATyping.correctText.getText().toString());
		wrongTxt.setText(ATyping.wrongText.getText().toString());
		// Drops the first seven characters of the speed label and then the unit, leaving the
		// number. Example: if the label reads "45 WPM" after those seven characters, the score
		// shown is "45". This depends on the label keeping a prefix of exactly that length.
		scoreTxt.setText(ATyping.speedText.getText().toString().substring(7).replace(scoreUnit, "").trim());
		scoreUnitTxt.setText(scoreUnit);
		// The accuracy label is read after its first eleven characters. What remains still carries
		// the percent sign.
		accuracyTxt.setText(ATyping.accuracyText.getText().toString().substring(11) + "\nAccuracy");

		// Test mode: the run is judged against the level target and changes level progress; every
		// other mode is handled as practice in the else branch.
		if (ATyping.mode.equals("Test")) {
			adLayout.setVisibility(View.VISIBLE);
			messageTxt.setLines(2);

			//Read the level's target score & accuracy
			if (ATyping.targetScore.length() == 19) {
				// targetScore is read at fixed offsets chosen by its length. Length 19 means a
				// two-digit score and a two-digit accuracy; length 21 means three digits for each.
				// Length 20 means one of the two has three digits, and a space at index 2 shows
				// that it is the accuracy. The accuracy starts at index 7 after a two-digit score
				// and at index 8 after a three-digit one. Any other length leaves targetScoreInt
				// and targetAccuracyInt at their earlier values.
				ATyping.targetScoreInt = Integer.parseInt(ATyping.targetScore.substring(0, 2));
				ATyping.targetAccuracyInt = Integer.parseInt(ATyping.targetScore.substring(7, 9));
			} else if (ATyping.targetScore.length() == 20) {
				if (String.valueOf(ATyping.targetScore.charAt(2)).equals(" ")) {
					ATyping.targetScoreInt = Integer.parseInt(ATyping.targetScore.substring(0, 2));
					ATyping.targetAccuracyInt = Integer.parseInt(ATyping.targetScore.substring(7, 10));
				} else {
					ATyping.targetScoreInt = Integer.parseInt(ATyping.targetScore.substring(0, 3));
					ATyping.targetAccuracyInt = Integer.parseInt(ATyping.targetScore.substring(8, 10));
				}
			} else if (ATyping.targetScore.length() == 21) {
				ATyping.targetScoreInt = Integer.parseInt(ATyping.targetScore.substring(0, 3));
				ATyping.targetAccuracyInt = Integer.parseInt(ATyping.targetScore.substring(8, 11));
			}

			// The target is shown in the same unit as the session score, with accuracy on a second
			// line.
			levelTargetTxt.setText(String.valueOf(ATyping.targetScoreInt));
			levelTargetUnitTxt.setText(scoreUnit);
			levelTargetAccuracyTxt.setText(ATyping.targetAccuracyInt + "%\nAccuracy");

			// The session score and accuracy are parsed to integers for the comparisons.
			// scoreTarget and goalAcSp keep their text form, with unit and percent sign, for
			// storage.
			String scoreTarget = ATyping.speedText.getText().toString().substring(7);
			int scoreTargetInt;
			if (ATyping.levelType.equals("Character")) {
				// Integer.parseInt throws NumberFormatException if anything other than digits is
				// left after the unit is removed.
				scoreTargetInt = Integer.parseInt(scoreTarget.replace(" CPM", ""));
			} else {
				scoreTargetInt = Integer.parseInt(scoreTarget.replace(" WPM", ""));
			}
			String goalAcSp = ATyping.accuracyText.getText().toString().substring(11);
			int accuracyTargetInt;
			accuracyTargetInt = Integer.parseInt(goalAcSp.replace("%", ""));

			// Records in is_write_test_scores that a test of this level type has stored scores.
			// The flag is only ever set to true here.
			SharedPreferences is_store_scores = ATyping.getSharedPreferences("is_write_test_scores", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit_scores = is_store_scores.edit();

			boolean isHighlight;
			SharedPreferences chkSharePrf;
			// chkSharePrf is the best-result file for this level type and number, marked by the
			// _High suffix. The highlight flag stored with it is false for characters, the word
			// colour option for words, and true for sentences if either sentence option is on.
			if (ATyping.levelType.equals("Character")) {//character level
				chkSharePrf = ATyping.getSharedPreferences("Character_Level_SH_" + ATyping.level + "_High", Context.MODE_PRIVATE);

				edit_scores.putBoolean("isCharLevelTest",true);
				isHighlight = false;
			} else if (ATyping.levelType.equals("Word")) {//word level
				chkSharePrf = ATyping.getSharedPreferences("Word_Level_SH_" + ATyping.level + "_High", Context.MODE_PRIVATE);
				isHighlight = ATyping.isCheckColorWord;

				edit_scores.putBoolean("isWordLevelTest",true);
			} else {//sentence level
				chkSharePrf = ATyping.getSharedPreferences("Sentence_Level_SH_" + ATyping.level + "_High", Context.MODE_PRIVATE);
				isHighlight = ATyping.isHighlightWordSent || ATyping.isCheckColorSent;

				edit_scores.putBoolean("isSentLevelTest",true);
			}
			edit_scores.apply();

			String sharePrfScore;
			if (ATyping.levelType.equals("Character")) {//character level
				SharedPreferences sharedPreferences = ATyping.getSharedPreferences("Character_tests", Context.MODE_PRIVATE);
				// Reads this level's stored score string, defaulting to a zero score, then adds
				// one to the level's attempt counter in the same file. The counter rises on every
				// test that reaches time-up, whether or not the target is met.
				sharePrfScore = sharedPreferences.getString("charLevel" + Integer.parseInt(ATyping.level), "00 CPM with 00% Accuracy");

				int testAttemptCount = sharedPreferences.getInt("testAttemptCount" + Integer.parseInt(ATyping.level), 0);
				testAttemptCount = testAttemptCount+1;
				SharedPreferences.Editor editor2 = sharedPreferences.edit();
				editor2.putInt("testAttemptCount" + Integer.parseInt(ATyping.level), testAttemptCount);
				editor2.apply();
			} else if (ATyping.levelType.equals("Word")) {//word level
				SharedPreferences sharedPreferences = ATyping.getSharedPreferences("Word_tests", Context.MODE_PRIVATE);
				sharePrfScore = sharedPreferences.getString("wordLevel" + Integer.parseInt(ATyping.level), "00 WPM with 00% Accuracy");

				int testAttemptCount = sharedPreferences.getInt("testAttemptCount" + Integer.parseInt(ATyping.level), 0);
				testAttemptCount = testAttemptCount+1;
				SharedPreferences.Editor editor2 = sharedPreferences.edit();
				editor2.putInt("testAttemptCount" + Integer.parseInt(ATyping.level), testAttemptCount);
				editor2.apply();
			} else {//sentence level
				SharedPreferences sharedPreferences = ATyping.getSharedPreferences("Sentence_tests", Context.MODE_PRIVATE);
				sharePrfScore = sharedPreferences.getString("sentenceLevel" + Integer.parseInt(ATyping.level), "00 WPM with 00% Accuracy");

				int testAttemptCount = sharedPreferences.getInt("testAttemptCount" + Integer.parseInt(ATyping.level), 0);
				testAttemptCount = testAttemptCount+1;
				SharedPreferences.Editor editor2 = sharedPreferences.edit();
				editor2.putInt("testAttemptCount" + Integer.parseInt(ATyping.level), testAttemptCount);
				editor2.apply();
			}

			//Read previous score & accuracy
			if (sharePrfScore.length() == 24) {//digit 2
				// Stored scores have the form "NN UNIT with NN% Accuracy", which is 24 characters
				// when both numbers have two digits, as in the default. Length 25 means one number
				// has three digits, and a space at index 2 shows that it is the accuracy. Length
				// 26, as in "120 WPM with 100% Accuracy", means both have three. Any other length
				// leaves highScoreInt and highAccuracyInt as they were.
				ATyping.highScoreInt = Integer.parseInt(sharePrfScore.substring(0, 2));
				ATyping.highAccuracyInt = Integer.parseInt(sharePrfScore.substring(12, 14));
			} else if (sharePrfScore.length() == 25) {
				if (String.valueOf(sharePrfScore.charAt(2)).equals(" ")) {
					ATyping.highScoreInt = Integer.parseInt(sharePrfScore.substring(0, 2));
					ATyping.highAccuracyInt = Integer.parseInt(sharePrfScore.substring(12, 15));
				} else {//score is 3 digit
					ATyping.highScoreInt = Integer.parseInt(sharePrfScore.substring(0, 3));
					ATyping.highAccuracyInt = Integer.parseInt(sharePrfScore.substring(13, 15));
				}
			} else if (sharePrfScore.length() == 26) {//score is 3 digit
				ATyping.highScoreInt = Integer.parseInt(sharePrfScore.substring(0, 3));
				ATyping.highAccuracyInt = Integer.parseInt(sharePrfScore.substring(13, 16));
			}

			// Passes only when the score is at least the target score and the accuracy is at least
			// the target accuracy. With a higher score the first two clauses hold and the third
			// needs enough accuracy. With an equal score the second clause needs enough accuracy.
			// With a lower score the first clause fails. Example: target 30 at 90% and a result of
			// 35 at 85% fails on the third clause.
			if (ATyping.targetScoreInt <= scoreTargetInt && (ATyping.targetScoreInt != scoreTargetInt || ATyping.targetAccuracyInt <= accuracyTargetInt)
					&& (ATyping.targetScoreInt >= scoreTargetInt || ATyping.targetAccuracyInt <= accuracyTargetInt)) {//Target reached
				titleTxt.setText("Time Up : This Level Complete");

				messageTxt.setText("* Test Completed : Now, Go To Next Level Test.");

				// The same button becomes Next Test, and listener code 1 marks it as the advance
				// action rather than a retry.
				tryAgain.setText("Next Test");
				tryAgain.setOnClickListener(new TypingDialogClickListener(this,dialog,1));

				SharedPreferences.Editor editor;

				// Saves this attempt as the level's score and sets the unlock flag for the next
				// level number. The last level of each type (25 for characters, 30 for words, 36
				// for sentences) has no next level, so the Next Test button is disabled instead.
				if (ATyping.levelType.equals("Character")) {//character level
					SharedPreferences sharedPreferences = ATyping.getSharedPreferences("Character_tests", Context.MODE_PRIVATE);
					editor = sharedPreferences.edit();
					editor.putString("charLevel" + Integer.parseInt(ATyping.level), scoreTarget + " with " + goalAcSp + " Accuracy");

					if (!ATyping.level.equals("25")) {
						editor.putBoolean("charLevelOpenLock" + (Integer.parseInt(ATyping.level) + 1), true);
					}
					else
					{
						tryAgain.setEnabled(false);
					}
					editor.apply();
				} else if (ATyping.levelType.equals("Word")) {//word level
					SharedPreferences sharedPreferences = ATyping.getSharedPreferences("Word_tests", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor1 = sharedPreferences.edit();
					editor1.putString("wordLevel" + Integer.parseInt(ATyping.level), scoreTarget + " with " + goalAcSp + " Accuracy");
					editor = editor1;
					if (!ATyping.level.equals("30")) {
						editor.putBoolean("wordLevelOpenLock" + (Integer.parseInt(ATyping.level) + 1), true);
					}
					else
					{
						tryAgain.setEnabled(false);
					}
					editor.apply();
				} else {//sentence level
					SharedPreferences sharedPreferences = ATyping.getSharedPreferences("Sentence_tests", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor1 = sharedPreferences.edit();
					editor1.putString("sentenceLevel" + Integer.parseInt(ATyping.level), scoreTarget + " with " + goalAcSp + " Accuracy");
					editor = editor1;
					if (!ATyping.level.equals("36")) {
						editor.putBoolean("sentenceLevelOpenLock" + (Integer.parseInt(ATyping.level) + 1), true);
					}
					else
					{
						tryAgain.setEnabled(false);
					}
					editor.apply();
				}

				// A passing attempt is also shown as the displayed best, in place of any earlier
				// stored best.
				target_score.setText(scoreTarget.replace(scoreUnit, "").trim());
				target_score_unit.setText(scoreUnit);
				accuracy_target.setText(goalAcSp.concat("\nAccuracy"));

				// Writes the full snapshot to the _High file whenever the target is met; it does
				// not compare the run with the earlier best. The keys match the latest-result
				// snapshot written after this if/else, except that TargetScore is not written
				// here.
				SharedPreferences.Editor highEditor = chkSharePrf.edit();
				highEditor.putString("SaveScore", scoreTarget + " with " + goalAcSp + " Accuracy");
				highEditor.putString("Duration", duration);
				highEditor.putString("DateTime", dateTime);

				highEditor.putInt("timeInSecond", TimeInSec);
				highEditor.putInt("correctWordsInt", ATyping.correctWordCount);//Word count
				highEditor.putInt("wrongWordsInt", ATyping.wrongWordCount);
				highEditor.putInt("backSpaceCount", ATyping.backSpaceCount);
				highEditor.putString("OriginalString", ATyping.originalString);
				highEditor.putString("TypedTotalString", ATyping.typedTotalString.trim());
				highEditor.putString("CorrectTypedString", ATyping.correctTypedString);
				highEditor.putString("WrongTypedString", ATyping.wrongTypedString);
				// The highlighted typed text is stored as HTML so that its colour spans survive
				// being kept as a plain string.
				highEditor.putString("typeSpanHtmlString", Html.toHtml(ATyping.typeSpan, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim());
				highEditor.putBoolean("isBackSpacePressAllow", true);
				highEditor.putBoolean("IsWordHighlight", isHighlight);

				highEditor.apply();//apply all values

			}
			else//Target not reached
			{
				titleTxt.setText("Time Up : Level Not Complete");

				// Two lines are reserved so that the longer requirement message fits.
				messageTxt.setLines(2);
				messageTxt.setText("* Your Score & Accuracy Must Be Equal or Greater than Target Score!");

				// A run counts as a new best if its score is higher, or if its score is equal and
				// its accuracy is at least the stored one. Example: stored 40 at 95% and a result
				// of 40 at 95% counts as a new best and overwrites the level score and the _High
				// snapshot.
				if (ATyping.highScoreInt <= scoreTargetInt && (ATyping.highScoreInt != scoreTargetInt || ATyping.highAccuracyInt <= accuracyTargetInt)) {
					target_score.setText(scoreTarget.replace(scoreUnit, "").trim());
					target_score_unit.setText(scoreUnit);
					accuracy_target.setText(goalAcSp.concat("\nAccuracy"));
					SharedPreferences.Editor editor;
					if (ATyping.levelType.equals("Character")) {//character level
						SharedPreferences sharedPreferences = ATyping.getSharedPreferences("Character_tests", Context.MODE_PRIVATE);
						editor = sharedPreferences.edit();
						editor.putString("charLevel" + Integer.parseInt(ATyping.level), scoreTarget + " with " + goalAcSp + " Accuracy");
					} else if (ATyping.levelType.equals("Word")) {//word level
						SharedPreferences sharedPreferences = ATyping.getSharedPreferences("Word_tests", Context.MODE_PRIVATE);
						editor = sharedPreferences.edit();
						editor.putString("wordLevel" + Integer.parseInt(ATyping.level), scoreTarget + " with " + goalAcSp + " Accuracy");
					} else {//sentence level
						SharedPreferences sharedPreferences = ATyping.getSharedPreferences("Sentence_tests", Context.MODE_PRIVATE);
						editor = sharedPreferences.edit();
						editor.putString("sentenceLevel" + Integer.parseInt(ATyping.level), scoreTarget + " with " + goalAcSp + " Accuracy");
					}
					editor.apply();

					SharedPreferences.Editor highEditor = chkSharePrf.edit();
					highEditor.putString("SaveScore", scoreTarget + " with " + goalAcSp + " Accuracy");
					highEditor.putString("Duration", duration);
					highEditor.putString("DateTime", dateTime);

					highEditor.putInt("timeInSecond", TimeInSec);
					highEditor.putInt("correctWordsInt", ATyping.correctWordCount);//Word count
					highEditor.putInt("wrongWordsInt", ATyping.wrongWordCount);
					highEditor.putInt("backSpaceCount", ATyping.backSpaceCount);
					highEditor.putString("OriginalString", ATyping.originalString);
					highEditor.putString("TypedTotalString", ATyping.typedTotalString.trim());
					highEditor.putString("CorrectTypedString", ATyping.correctTypedString);
					highEditor.putString("WrongTypedString", ATyping.wrongTypedString);
					highEditor.putString("typeSpanHtmlString", Html.toHtml(ATyping.typeSpan, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim());
					highEditor.putBoolean("isBackSpacePressAllow", true);
					highEditor.putBoolean("IsWordHighlight", isHighlight);

					highEditor.apply();//apply all values
				} else {
					// The stored best is shown padded to two digits, so 7 becomes "07", matching
					// the style of the other score labels.
					if (ATyping.highScoreInt < 10) {
						target_score.setText("0" + ATyping.highScoreInt);
					} else {
						target_score.setText(String.valueOf(ATyping.highScoreInt));
					}
					target_score_unit.setText(scoreUnit);
					accuracy_target.setText(ATyping.highAccuracyInt + "%\nAccuracy");
				}
				tryAgain.setText("Try Again");
				// Listener code 0 marks the retry action for a test that missed its target.
				tryAgain.setOnClickListener(new TypingDialogClickListener(this,dialog,0));
			}

			// Whatever the outcome, the latest attempt goes to the level's file without the _High
			// suffix, together with the raw target string. That file therefore always describes
			// the most recent test of this level.
			SharedPreferences sharedPreferences;
			boolean isHighlightLevel;
			if (ATyping.levelType.equals("Character")) {//character level
				sharedPreferences = ATyping.getSharedPreferences("Character_Level_SH_" + ATyping.level, Context.MODE_PRIVATE);
				isHighlightLevel = false;
			} else if (ATyping.levelType.equals("Word")){//word level
				sharedPreferences = ATyping.getSharedPreferences("Word_Level_SH_" + ATyping.level, Context.MODE_PRIVATE);
				isHighlightLevel = ATyping.isCheckColorWord;
			} else {//sentence level
				sharedPreferences = ATyping.getSharedPreferences("Sentence_Level_SH_" + ATyping.level, Context.MODE_PRIVATE);
				isHighlightLevel = ATyping.isHighlightWordSent || ATyping.isCheckColorSent;
			}

			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("SaveScore", scoreTarget + " with " + goalAcSp + " Accuracy");
			editor.putString("Duration", duration);
			editor.putString("DateTime", dateTime);

			editor.putInt("timeInSecond", TimeInSec);
			editor.putInt("correctWordsInt", ATyping.correctWordCount);//Word count
			editor.putInt("wrongWordsInt", ATyping.wrongWordCount);
			editor.putInt("backSpaceCount", ATyping.backSpaceCount);
			editor.putString("OriginalString", ATyping.originalString);
			editor.putString("TargetScore", ATyping.targetScore);
			editor.putString("TypedTotalString", ATyping.typedTotalString.trim());
			editor.putString("CorrectTypedString", ATyping.correctTypedString);
			editor.putString("WrongTypedString", ATyping.wrongTypedString);
			editor.putString("typeSpanHtmlString", Html.toHtml(ATyping.typeSpan, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim());
			editor.putBoolean("isBackSpacePressAllow", true);
			editor.putBoolean("IsWordHighlight", isHighlightLevel);

			editor.apply();//apply all values

			goBack.setText("Go Back");
			// Code 2 marks leaving the test summary. The analysis link gets code 0 for the test
			// context.
			goBack.setOnClickListener(new TypingDialogClickListener(this,dialog,2));

			analysisTxt.setOnClickListener(new ScoreAnalysisClickListener(this, 0));

			// If showing the dialog throws, the user gets a short toast, typing is stopped again,
			// and a TypingFinishRunnable with code 0 runs on the main thread after 800 ms. The
			// rating prompt is only requested for non-premium users, and only after the dialog was
			// shown without error.
			try {
				dialog.show();
				if (!ATyping.isPremium)
					Typing_activity.showRatingPrompt(ATyping);
			} catch (Exception ignored) {
				Toast.makeText(ATyping.getApplicationContext(), "Time Up!", Toast.LENGTH_SHORT).show();

				ATyping.isTimeUpDialogShown = true;//Timer finished Set to True
				ATyping.stopTyping();
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new TypingFinishRunnable(this, 0), 800);
			}
		}
		else {
			// Practice sessions set the practice flag for the level type and pick the practice
			// best-result file. Unlike the test files, these file names hold no level number.
			SharedPreferences is_store_scores = ATyping.getSharedPreferences("is_write_test_scores", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit_scores = is_store_scores.edit();

			boolean isHighlight;
			SharedPreferences shiftPrf;
			if (ATyping.levelType.equals("Character")) {
				//character practice file
				shiftPrf = ATyping.getSharedPreferences("Characters_Practice_SH_High", Context.MODE_PRIVATE);

				edit_scores.putBoolean("isCharPracticeDoing", true);
				isHighlight = false;
			} else if (ATyping.levelType.equals("Word")) {
				//word practice file
				shiftPrf = ATyping.getSharedPreferences("Words_Practice_SH_High", Context.MODE_PRIVATE);
				isHighlight = ATyping.isCheckColorWord;

				edit_scores.putBoolean("isWordPracticeDoing", true);
			} else {
				//sentence practice file
				shiftPrf = ATyping.getSharedPreferences("Sentences_Practice_SH_High", Context.MODE_PRIVATE);
				if (!ATyping.isHighlightWordSent && !ATyping.isCheckColorSent) {
					isHighlight = false;
				} else {
					isHighlight = true;
				}

				edit_scores.putBoolean("isSentPracticeDoing", true);
			}
			edit_scores.apply();

			// Best practice scores are kept as strings in User_Details, keyed by the screen title.
			// Any title other than the character and word practice titles uses the sentence key.
			SharedPreferences sharedPreferences = ATyping.getSharedPreferences("User_Details", Context.MODE_PRIVATE);
			String highScoreVal;
			if (ATyping.title.equals("Characters Practice")) {//character practice
				highScoreVal = sharedPreferences.getString("highScoreCharacter", "00 CPM with 00% Accuracy");
			} else if (ATyping.title.equals("Words Practice")) {
				highScoreVal = sharedPreferences.getString("highScoreWord", "00 WPM with 00% Accuracy");
			} else {//sentence practice
				highScoreVal = sharedPreferences.getString("highScoreSent", "00 WPM with 00% Accuracy");
			}

			//Read previous score & accuracy
			if (highScoreVal.length() == 24) {//digit 2
				// Same length-based parsing of the stored string as in Test mode: 24, 25 or 26
				// characters, with the index-2 space check deciding the 25 case.
				ATyping.highScoreInt = Integer.parseInt(highScoreVal.substring(0, 2));
				ATyping.highAccuracyInt = Integer.parseInt(highScoreVal.substring(12, 14));
			} else if (highScoreVal.length() == 25) {
				if (String.valueOf(highScoreVal.charAt(2)).equals(" ")) {
					ATyping.highScoreInt = Integer.parseInt(highScoreVal.substring(0, 2));
					ATyping.highAccuracyInt = Integer.parseInt(highScoreVal.substring(12, 15));
				} else {
					ATyping.highScoreInt = Integer.parseInt(highScoreVal.substring(0, 3));
					ATyping.highAccuracyInt = Integer.parseInt(highScoreVal.substring(13, 15));
				}
			} else if (highScoreVal.length() == 26) {
				ATyping.highScoreInt = Integer.parseInt(highScoreVal.substring(0, 3));
				ATyping.highAccuracyInt = Integer.parseInt(highScoreVal.substring(13, 16));
			}

			//Analysis check start
			String score = ATyping.speedText.getText().toString().substring(7);
			// The current score and accuracy are parsed as in Test mode, but the unit to strip is
			// chosen from the title.
			int scoreInt;
			if (ATyping.title.equals("Characters Practice")) {
				scoreInt = Integer.parseInt(score.replace(" CPM", ""));
			} else {
				scoreInt = Integer.parseInt(score.replace(" WPM", ""));
			}
			String goalAcSp = ATyping.accuracyText.getText().toString().substring(11);
			int accuInt;
			accuInt = Integer.parseInt(goalAcSp.replace("%", ""));

			// Same best-result rule as in Test mode: a higher score, or an equal score with at
			// least the stored accuracy. On success, both the User_Details best string and the
			// practice _High snapshot are replaced.
			if (ATyping.highScoreInt <= scoreInt && (ATyping.highScoreInt != scoreInt || ATyping.highAccuracyInt <= accuInt)) {
				target_score.setText(score.replace(scoreUnit, "").trim());
				target_score_unit.setText(scoreUnit);
				accuracy_target.setText(goalAcSp.concat("\nAccuracy"));

				SharedPreferences.Editor edit = sharedPreferences.edit();
				if (ATyping.title.equals("Characters Practice")) {//character practice
					edit.putString("highScoreCharacter", score + " with " + goalAcSp + " Accuracy");
				} else if (ATyping.title.equals("Words Practice")) {//word practice
					edit.putString("highScoreWord", score + " with " + goalAcSp + " Accuracy");
				} else {//sentence practice
					edit.putString("highScoreSent", score + " with " + goalAcSp + " Accuracy");
				}
				edit.apply();

				SharedPreferences.Editor editor;
				editor = shiftPrf.edit();
				editor.putString("SaveScore", score + " with " + goalAcSp + " Accuracy");
				editor.putString("Duration", duration);
				editor.putString("DateTime", dateTime);
				editor.putInt("timeInSecond", TimeInSec);
				editor.putInt("correctWordsInt", ATyping.correctWordCount);//Word count
				editor.putInt("wrongWordsInt", ATyping.wrongWordCount);
				editor.putInt("backSpaceCount", ATyping.backSpaceCount);
				// TargetScore is stored empty because practice has no target.
				editor.putString("TargetScore", "");
				editor.putString("OriginalString", ATyping.originalString);
				editor.putString("TypedTotalString", ATyping.typedTotalString.trim());
				editor.putString("CorrectTypedString", ATyping.correctTypedString);
				editor.putString("WrongTypedString", ATyping.wrongTypedString);
				editor.putString("typeSpanHtmlString", Html.toHtml(ATyping.typeSpan, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim());
				editor.putBoolean("isBackSpacePressAllow", true);
				editor.putBoolean("IsWordHighlight", isHighlight);
				editor.apply();
			} else {
				// When the run is not a new best, the stored best is shown instead, padded to two
				// digits.
				if (ATyping.highScoreInt < 10) {
					target_score.setText("0" + ATyping.highScoreInt);
				} else {
					target_score.setText(String.valueOf(ATyping.highScoreInt));
				}
				target_score_unit.setText(scoreUnit);
				accuracy_target.setText(ATyping.highAccuracyInt + "%\nAccuracy");
			}
			//Analysis check End

			if (ATyping.levelType.equals("Character")) {//character practice
				// The title follows levelType, while the stored best above was chosen by title.
				titleTxt.setText("Time Up : Character Practice");
			} else if (ATyping.levelType.equals("Word")) {//word practice
				titleTxt.setText("Time Up : Word Practice");
			} else {//sentence practice
				titleTxt.setText("Time Up : Sentence Practice");
			}

			messageTxt.setText("* Daily, Do Practices for Increase Typing Speed.");

			// The latest practice snapshot is written on every practice time-up, whether or not it
			// set a new best.
			boolean isHighlightPractice;
			SharedPreferences practicePrf;
			if (ATyping.levelType.equals("Character")) {
				//character practice file
				isHighlightPractice = false;
				practicePrf = ATyping.getSharedPreferences("Characters_Practice_SH", Context.MODE_PRIVATE);
			} else if (ATyping.levelType.equals("Word")) {
				//word practice file
				practicePrf = ATyping.getSharedPreferences("Words_Practice_SH", Context.MODE_PRIVATE);
				isHighlightPractice = ATyping.isCheckColorWord;
			} else {
				//sentence practice file
				practicePrf = ATyping.getSharedPreferences("Sentences_Practice_SH", Context.MODE_PRIVATE);
				isHighlightPractice = ATyping.isHighlightWordSent || ATyping.isCheckColorSent;
			}

			SharedPreferences.Editor edit_practice = practicePrf.edit();
			edit_practice.putString("SaveScore", score + " with " + goalAcSp + " Accuracy");
			edit_practice.putString("Duration", duration);
			edit_practice.putString("DateTime", dateTime);

			edit_practice.putInt("timeInSecond", TimeInSec);
			edit_practice.putInt("correctWordsInt", ATyping.correctWordCount);//Word count
			edit_practice.putInt("wrongWordsInt", ATyping.wrongWordCount);
			edit_practice.putInt("backSpaceCount", ATyping.backSpaceCount);
			edit_practice.putString("OriginalString", ATyping.originalString);
			edit_practice.putString("TargetScore", "");
			edit_practice.putString("TypedTotalString", ATyping.typedTotalString.trim());
			edit_practice.putString("CorrectTypedString", ATyping.correctTypedString);
			edit_practice.putString("WrongTypedString", ATyping.wrongTypedString);
			edit_practice.putString("typeSpanHtmlString", Html.toHtml(ATyping.typeSpan, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim());
			edit_practice.putBoolean("isBackSpacePressAllow", true);
			edit_practice.putBoolean("IsWordHighlight", isHighlightPractice);

			edit_practice.apply();//apply all values

			tryAgain.setText("Try Again");
			// Practice uses codes 3 and 4 for the two buttons and analysis code 1, keeping them
			// apart from the test actions.
			tryAgain.setOnClickListener(new TypingDialogClickListener(this,dialog,3));

			goBack.setText("Go Back");
			goBack.setOnClickListener(new TypingDialogClickListener(this,dialog,4));

			analysisTxt.setOnClickListener(new ScoreAnalysisClickListener(this, 1));

			// Same fallback as in Test mode: a toast, typing stopped again, and a
			// TypingFinishRunnable, here with code 1, after 800 ms.
			try {
				dialog.show();
				if (!ATyping.isPremium)
					Typing_activity.showRatingPrompt(ATyping);
			} catch (Exception ignored) {
				Toast.makeText(ATyping.getApplicationContext(), "Time Up!", Toast.LENGTH_SHORT).show();

				ATyping.isTimeUpDialogShown = true;//Timer finished Set to True
				ATyping.stopTyping();
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new TypingFinishRunnable(this, 1), 800);
			}
		}
	}
	/**
	 * Scores an exam session itself instead of reading the host's labels. It compares the typed
	 * words with the source text word by word, then computes WPM and accuracy from the counts and
	 * the chosen duration. Finally it saves best and latest snapshots and shows the summary
	 * dialog.
	 */
	private void showExamTimeUp() {
		var activityOwnExam = OwnExamTyping_Activity.DEFAULT_MODE;
		OwnExamTyping_Activity ATInstance = (OwnExamTyping_Activity) host;

		// Typing is stopped first so the typed word list and positions read below stay fixed.
		ATInstance.stopTyping();

		ATInstance.isTimeUpDialogShown = true;

		Dialog dialog = new Dialog(ATInstance);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.typing_custom_dialog);
		Window window = dialog.getWindow();
		//Get Device Orientation
		int orientation = ATInstance.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		} else {
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		TextView titleTxt = dialog.findViewById(R.id.titleTxt);
		TextView durationTxt = dialog.findViewById(R.id.durationTxt);
		TextView correctTxt = dialog.findViewById(R.id.correctTxt);
		TextView wrongTxt = dialog.findViewById(R.id.wrongTxt);
		TextView messageTxt = dialog.findViewById(R.id.messageTxt);
		TextView analysisTxt = dialog.findViewById(R.id.analysisTxt);
		TextView scoreTxt = dialog.findViewById(R.id.scoreTxt);
		TextView scoreUnitTxt = dialog.findViewById(R.id.scoreUnitTxt);
		TextView accuracyTxt = dialog.findViewById(R.id.accuracyTxt);
		LinearLayout adLayout = dialog.findViewById(R.id.notchalaYet_title);
		adLayout.setVisibility(View.GONE);
		TextView target_score = dialog.findViewById(R.id.target_score);
		TextView target_score_unit = dialog.findViewById(R.id.target_score_unit);
		TextView accuracy_target = dialog.findViewById(R.id.accuracy_score);
		Button tryAgain = dialog.findViewById(R.id.tryButton);
		Button goBack = dialog.findViewById(R.id.backButton);

		String durationClock;
		int TimeInSec;
		String duration;
		// Same position-to-length table as the typing screen. Here TimeInSec is also the divisor
		// for WPM, so changing an entry changes the computed score.
		if (ATInstance.timerSpinner.getSelectedItemPosition() == 1) {
			durationClock = "Duration : 01:00";
			TimeInSec = 60;
			duration = "Duration : 01 Min";
		} else if (ATInstance.timerSpinner.getSelectedItemPosition() == 2) {
			durationClock = "Duration : 02:00";
			TimeInSec = 120;
			duration = "Duration : 02 Min";
		} else if (ATInstance.timerSpinner.getSelectedItemPosition() == 3) {
			durationClock = "Duration : 03:00";
			TimeInSec = 180;
			duration = "Duration : 03 Min";
		} else if (ATInstance.timerSpinner.getSelectedItemPosition() == 4) {
			durationClock = "Duration : 05:00";
			TimeInSec = 300;
			duration = "Duration : 05 Min";
		} else if (ATInstance.timerSpinner.getSelectedItemPosition() == 5) {
			durationClock = "Duration : 08:00";
			TimeInSec = 480;
			duration = "Duration : 08 Min";
		} else if (ATInstance.timerSpinner.getSelectedItemPosition() == 6) {
			durationClock = "Duration : 10:00";
			TimeInSec = 600;
			duration = "Duration : 10 Min";
		} else if (ATInstance.timerSpinner.getSelectedItemPosition() == 7) {
			durationClock = "Duration : 12:00";
			TimeInSec = 720;
			duration = "Duration : 12 Min";
		} else if (ATInstance.timerSpinner.getSelectedItemPosition() == 8) {
			durationClock = "Duration : 15:00";
			TimeInSec = 900;
			duration = "Duration : 15 Min";
		} else if (ATInstance.timerSpinner.getSelectedItemPosition() == 9) {
			durationClock = "Duration : 20:00";
			TimeInSec = 1200;
			duration = "Duration : 20 Min";
		} else if (ATInstance.timerSpinner.getSelectedItemPosition() == 10) {
			durationClock = "Duration : 25:00";
			TimeInSec = 1500;
			duration = "Duration : 25 Min";
		} else {
			durationClock = "Duration : 30:00";
			TimeInSec = 1800;
			duration = "Duration : 30 Min";
		}

		durationTxt.setText(durationClock);

		// Title and message are fixed for exams, whatever the result.
		titleTxt.setText("Time Up : Examination Mode");
		messageTxt.setText("* Test is Submitted & Saved High Score & Analysis.");

		int correctWordCount = 0;
		int wrongWordCount = 0;

		// Keeps only the source text up to the end of the word the user reached: the current
		// word's length plus reachedPositionLength characters. substring throws if that sum is
		// larger than the length of allWords.
		String allWords = ATInstance.allWords.substring(0, ATInstance.singleWord.length() + ATInstance.reachedPositionLength);

		//for accuracy and cut or paste code start
		StringBuilder original = new StringBuilder();
		StringBuilder corrTyped = new StringBuilder();
		StringBuilder wrngTyped = new StringBuilder();
		SpannableStringBuilder spanText = new SpannableStringBuilder();

		Format formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
		Format formatterTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		String dateTime = formatter.format(System.currentTimeMillis()) + " " + formatterTime.format(System.currentTimeMillis());

		// The source is split on runs of spaces, so double spaces do not produce empty words.
		// typeWordList holds what was typed, one entry per word.
		String[] words = allWords.split(" +");
		String[] typeWord = ATInstance.typeWordList;

		// Walks the first incrementAZ words. A missing source word becomes an empty string, so a
		// typed word at that position counts as wrong. Nothing is counted when the input box holds
		// only whitespace.
		for (int i = 0; i < ATInstance.incrementAZ; i++) {
			String currentWord = "";
			if (i < words.length) {
				currentWord = words[i];
			}
			if (!ATInstance.typingInput.getText().toString().trim().isEmpty()) {
				// A correct word goes into the span text without colour, and into corrTyped and
				// original, each separated by single spaces.
				if (Objects.equals(typeWord[i], currentWord)) {
					correctWordCount = correctWordCount + 1;
					if (i != 0) {
						spanText.append(" ").append(currentWord);
					} else {
						spanText.append(currentWord);
					}
					if (corrTyped.toString().isEmpty()) {
						corrTyped = new StringBuilder(currentWord);
					} else {
						corrTyped.append(" ").append(currentWord);
					}

					original.append(currentWord).append(" ");
				} else {
					// A wrong word adds the typed word, not the source one, coloured red.
					// corrTyped gets a bare space in its place, and original receives the typed
					// word too, so original ends up holding the typed text.
					wrongWordCount = wrongWordCount + 1;
					SpannableString ws = new SpannableString(typeWord[i]);
					ws.setSpan(new ForegroundColorSpan(Color.RED), 0, typeWord[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					if (i != 0) {
						spanText.append(" ");
						spanText.append(ws);
					} else {
						spanText.append(ws);
					}
					if (wrngTyped.toString().isEmpty()) {
						wrngTyped = new StringBuilder(typeWord[i]);
					} else {
						wrngTyped.append(" ");
						wrngTyped.append(typeWord[i]);
					}

					corrTyped.append(" ");
					original.append(typeWord[i]).append(" ");
				}
			}

		}

		// Counts under ten are padded to two digits, as in "Correct: 07".
		if (correctWordCount < 10) {
			correctTxt.setText("Correct: 0" + correctWordCount);
		} else {
			correctTxt.setText("Correct: " + correctWordCount);
		}

		if (wrongWordCount < 10) {
			wrongTxt.setText("Wrong : 0" + wrongWordCount);
		} else {
			wrongTxt.setText("Wrong : " + wrongWordCount);
		}

		// Counts every attempted word, right or wrong, over the full chosen duration. Example: 47
		// words in 120 s gives 47 * 60 / 120 = 23.5, which Math.round turns into 24. The 60L makes
		// the product a long before the float cast.
		int wordCount = correctWordCount + wrongWordCount;
		float wpmF = (float) (wordCount * 60L) / TimeInSec;
		int wpm = Math.round(wpmF);
		String goalComSp;
		if (wpm < 10) {
			goalComSp = "0" + wpm;
		} else {
			goalComSp = String.valueOf(wpm);
		}

		scoreTxt.setText(goalComSp);
		scoreUnitTxt.setText("WPM");
		String goalAcSp;
		int accuracy;
		// Correct words as a rounded percentage of attempted words. Example: 45 of 47 gives 95.74,
		// rounded to 96. The guard gives 0 when no words were typed.
		if (wordCount > 0) {
			float accuracyF = (float) (correctWordCount * 100) / wordCount;
			accuracy = Math.round(accuracyF);
		} else {
			accuracy = 0;
		}
		// goalAcSp carries a line break for display. For storage the break becomes a space, giving
		// strings like "24 WPM with 96% Accuracy", the 24-character form the parser below expects.
		if (accuracy < 10) {
			goalAcSp = "0" + accuracy + "%\nAccuracy";
		} else {
			goalAcSp = accuracy + "%\nAccuracy";
		}

		accuracyTxt.setText(goalAcSp);

		boolean isHighlight = false;
		// The highlight flag is true if either exam highlight option is on.
		if (ATInstance.isWordHighlightExam || ATInstance.isCorrectWrongHighlightExam)
			isHighlight = true;

		SharedPreferences is_store_scores = ATInstance.getSharedPreferences("is_write_test_scores", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit_scores = is_store_scores.edit();

		SharedPreferences shiftPrf;
		// Paragraph exams keep a separate file per paragraph, numbered as the paragraph spinner
		// position plus one; other exams share one file. The matching flag in is_write_test_scores
		// is set to true.
		if (ATInstance.isParagraphPracticeExam) {
			//Old Mode file
			shiftPrf = ATInstance.getSharedPreferences("ExamMode_Practice_SH_" + (ATInstance.paraSpinner.getSelectedItemPosition() + 1) + "_High", Context.MODE_PRIVATE);

			edit_scores.putBoolean("isExamModePractice", true);
		} else {
			//New Mode file
			shiftPrf = ATInstance.getSharedPreferences("PasteOwnText_Practice_SH_High", Context.MODE_PRIVATE);

			edit_scores.putBoolean("isPasteOwnTextPractice", true);
		}
		edit_scores.apply();

		final String sharePrfScore;
		sharePrfScore = shiftPrf.getString("SaveScore", "00 WPM with 00% Accuracy");

		int prevScore, prevAccuracy;
		//Read previous score & accuracy
		if (sharePrfScore.length() == 24) {//digit 2
			// Same fixed-offset parsing as the typing screen. Here an unexpected length resets the
			// previous best to zero.
			prevScore = Integer.parseInt(sharePrfScore.substring(0, 2));
			prevAccuracy = Integer.parseInt(sharePrfScore.substring(12, 14));
		} else if (sharePrfScore.length() == 25) {
			if (String.valueOf(sharePrfScore.charAt(2)).equals(" ")) {
				prevScore = Integer.parseInt(sharePrfScore.substring(0, 2));
				prevAccuracy = Integer.parseInt(sharePrfScore.substring(12, 15));
			} else {
				prevScore = Integer.parseInt(sharePrfScore.substring(0, 3));
				prevAccuracy = Integer.parseInt(sharePrfScore.substring(13, 15));
			}
		} else if (sharePrfScore.length() == 26) {
			prevScore = Integer.parseInt(sharePrfScore.substring(0, 3));
			prevAccuracy = Integer.parseInt(sharePrfScore.substring(13, 16));
		} else {
			prevScore = 0;
			prevAccuracy = 0;
		}

		//Analysis check start
		if (prevScore <= wpm && (prevScore != wpm || prevAccuracy <= accuracy)) {//new high score
			// The run is a new best if its WPM is higher, or if its WPM is equal and its accuracy
			// is at least the stored one. A new best is shown and written to the _High file;
			// otherwise the stored best is displayed.
			target_score.setText(goalComSp);
			target_score_unit.setText("WPM");
			accuracy_target.setText(goalAcSp);

			SharedPreferences.Editor edit = shiftPrf.edit();
			edit.putString("SaveScore", goalComSp + " WPM with " + goalAcSp.replace("\n", " "));
			edit.putString("Duration", duration);
			edit.putString("DateTime", dateTime);

			edit.putInt("timeInSecond", TimeInSec);
			edit.putInt("correctWordsInt", correctWordCount);//Word count
			edit.putInt("wrongWordsInt", wrongWordCount);
			edit.putInt("backSpaceCount", ATInstance.backSpaceCount);
			edit.putString("OriginalString", allWords);
			edit.putString("TypedTotalString", original.toString().trim());
			edit.putString("CorrectTypedString", corrTyped.toString());
			edit.putString("WrongTypedString", wrngTyped.toString());
			edit.putString("typeSpanHtmlString", Html.toHtml(spanText, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim());
			// Unlike the typing screen, which stores true, this records the exam's
			// backspace-counting setting.
			edit.putBoolean("isBackSpacePressAllow", ATInstance.isBackSpaceCountExam);
			edit.putBoolean("IsWordHighlight", isHighlight);
			edit.apply();
		} else {
			if (prevScore < 10) {
				target_score.setText("0" + prevScore);
			} else {
				target_score.setText(String.valueOf(prevScore));
			}
			target_score_unit.setText("WPM");
			accuracy_target.setText(prevAccuracy + "%\nAccuracy");
		}
		//Analysis check End

		SharedPreferences practicePrf;
		// The latest-result file follows the same paragraph-or-shared naming without the _High
		// suffix, and is written on every exam time-up.
		if (ATInstance.isParagraphPracticeExam) {
			//Old Mode file
			practicePrf = ATInstance.getSharedPreferences("ExamMode_Practice_SH_" + (ATInstance.paraSpinner.getSelectedItemPosition() + 1), Context.MODE_PRIVATE);
		} else {
			//New Mode file
			practicePrf = ATInstance.getSharedPreferences("PasteOwnText_Practice_SH", Context.MODE_PRIVATE);
		}

		SharedPreferences.Editor edit_practice = practicePrf.edit();
		edit_practice.putString("SaveScore", goalComSp + " WPM with " + goalAcSp.replace("\n", " "));
		edit_practice.putString("Duration", duration);
		edit_practice.putString("DateTime", dateTime);

		edit_practice.putInt("timeInSecond", TimeInSec);
		edit_practice.putInt("correctWordsInt", correctWordCount);//Word count
		edit_practice.putInt("wrongWordsInt", wrongWordCount);
		edit_practice.putInt("backSpaceCount", ATInstance.backSpaceCount);
		edit_practice.putString("TargetScore", "");
		edit_practice.putString("OriginalString", allWords);
		edit_practice.putString("TypedTotalString", original.toString().trim());
		edit_practice.putString("CorrectTypedString", corrTyped.toString());
		edit_practice.putString("WrongTypedString", wrngTyped.toString());
		edit_practice.putString("typeSpanHtmlString", Html.toHtml(spanText, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim());
		edit_practice.putBoolean("isBackSpacePressAllow", ATInstance.isBackSpaceCountExam);
		edit_practice.putBoolean("IsWordHighlight", isHighlight);
		edit_practice.apply();

		goBack.setText("Go Back");
		// Codes 0 and 1 tell ExamDialogClickListener3 whether to go back or try again. The
		// analysis link is handed the host itself with code 0.
		goBack.setOnClickListener(new ExamDialogClickListener3(this, dialog, 0));

		tryAgain.setText("Try Again");
		tryAgain.setOnClickListener(new ExamDialogClickListener3(this, dialog, 1));

		analysisTxt.setOnClickListener(new ExamStartListener(ATInstance, 0));


		// On a failed show, the same toast and stop as on the typing screen follow, then a
		// DelayedTask with code 27 after 800 ms on the main thread.
		try {
			dialog.show();


			if (!ATInstance.isPremiumUser) {
				OwnExamTyping_Activity.showRatingPrompt(ATInstance);
			}

		} catch (Exception ignored) {
			Toast.makeText(ATInstance.getApplicationContext(), "Time Up!", Toast.LENGTH_SHORT).show();
			ATInstance.isTimeUpDialogShown = true;
			ATInstance.stopTyping();

			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new DelayedTask(this, 27), 800);
		}

	}

	/**
	 * Handles free typing with no source text. Only speed is scored; accuracy is stored as a fixed
	 * 00%, and the typed text fills the total, correct and wrong fields alike. The best is updated
	 * only when the new speed is strictly higher. A plain alert shows the results, the latest
	 * snapshot is written, and non-premium users may see an extra dialog.
	 */
	private void showOwnTextTimeUp() {
		var activityOwnText = OwnTextTyping_activity.DEFAULT_MODE;
		OwnTextTyping_activity ATLocal = (OwnTextTyping_activity) host;

		ATLocal.stopTyping();

		// On this host the flag is named isTimeUpDialogShow.
		ATLocal.isTimeUpDialogShow = true;

		Format formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
		Format formatterTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		String dateTime = formatter.format(System.currentTimeMillis()) + " " + formatterTime.format(System.currentTimeMillis());



		int TimeInSec;
		String duration;
		// Same position-to-length table, without the clock string, since only the minutes form
		// appears in the alert title.
		if (ATLocal.timerSpinner.getSelectedItemPosition() == 1) {
			TimeInSec = 60;
			duration = "Duration : 01 Min";
		} else if (ATLocal.timerSpinner.getSelectedItemPosition() == 2) {
			TimeInSec = 120;
			duration = "Duration : 02 Min";
		} else if (ATLocal.timerSpinner.getSelectedItemPosition() == 3) {
			TimeInSec = 180;
			duration = "Duration : 03 Min";
		} else if (ATLocal.timerSpinner.getSelectedItemPosition() == 4) {
			TimeInSec = 300;
			duration = "Duration : 05 Min";
		} else if (ATLocal.timerSpinner.getSelectedItemPosition() == 5) {
			TimeInSec = 480;
			duration = "Duration : 08 Min";
		} else if (ATLocal.timerSpinner.getSelectedItemPosition() == 6) {
			TimeInSec = 600;
			duration = "Duration : 10 Min";
		} else if (ATLocal.timerSpinner.getSelectedItemPosition() == 7) {
			TimeInSec = 720;
			duration = "Duration : 12 Min";
		} else if (ATLocal.timerSpinner.getSelectedItemPosition() == 8) {
			TimeInSec = 900;
			duration = "Duration : 15 Min";
		} else if (ATLocal.timerSpinner.getSelectedItemPosition() == 9) {
			TimeInSec = 1200;
			duration = "Duration : 20 Min";
		} else if (ATLocal.timerSpinner.getSelectedItemPosition() == 10) {
			TimeInSec = 1500;
			duration = "Duration : 25 Min";
		} else {
			TimeInSec = 1800;
			duration = "Duration : 30 Min";
		}

		SharedPreferences is_store_scores = ATLocal.getSharedPreferences("is_write_test_scores", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit_scores = is_store_scores.edit();
		SharedPreferences shiftPrf;

		// In new mode the typed text is taken from newModeInput before any snapshot is written.
		if (ATLocal.isYourTextNewExam) {
			//New Mode file
			ATLocal.typedString = ATLocal.newModeInput.getText().toString();
			shiftPrf = ATLocal.getSharedPreferences("OwnTextNew_Practice_SH_High", Context.MODE_PRIVATE);

			edit_scores.putBoolean("isOwnTextNewPractice",true);
		} else {
			//Old Mode file
			shiftPrf = ATLocal.getSharedPreferences("OwnTextOld_Practice_SH_High", Context.MODE_PRIVATE);

			edit_scores.putBoolean("isOwnTextOldPractice",true);
		}
		edit_scores.apply();

		String highScoreVal;
		highScoreVal = shiftPrf.getString("SaveScore", "00 WPM with 00% Accuracy");

		String spWPM;
		// Only the speed is read back. 24 characters means a two-digit speed and 25 a three-digit
		// one, because accuracy here is always stored as 00%, as in "105 WPM with 00% Accuracy".
		// Any other length counts as 00.
		if (highScoreVal.length() == 24) {//Top speed score is 2 digit
			spWPM = highScoreVal.substring(0, 2);
		} else if (highScoreVal.length() == 25) {//Three digit speed
			spWPM = highScoreVal.substring(0, 3);
		} else {
			spWPM = "00";
		}

		int highScoreInt = Integer.parseInt(spWPM);
		int currentScoreInt = Integer.parseInt(ATLocal.speedText.getText().toString().substring(7).replace(" WPM", ""));

		// Strictly greater, so matching the stored best leaves it untouched. spWPM takes the new
		// score so the alert shows the updated best.
		if (highScoreInt < currentScoreInt) {
			if (currentScoreInt < 10) {
				spWPM = "0" + currentScoreInt;
			} else {
				spWPM = "" + currentScoreInt;
			}

			SharedPreferences.Editor edit = shiftPrf.edit();
			// Accuracy is written as a fixed 00% and wrongWordsInt as 0, because there is no
			// source text to check against.
			edit.putString("SaveScore", ATLocal.speedText.getText().toString().substring(7) + " with 00% Accuracy");
			edit.putString("Duration", duration);
			edit.putString("DateTime", dateTime);

			edit.putInt("timeInSecond", TimeInSec);
			edit.putInt("correctWordsInt", ATLocal.wordCount);//Word count
			edit.putInt("wrongWordsInt", 0);
			edit.putInt("backSpaceCount",ATLocal.backSpaceCount);
			edit.putString("TargetScore", "");
			edit.putString("OriginalString", "No Original Texts");
			edit.putString("TypedTotalString", ATLocal.typedString);
			edit.putString("CorrectTypedString", ATLocal.typedString);
			edit.putString("WrongTypedString", ATLocal.typedString);
			edit.putString("typeSpanHtmlString", "");
			edit.putBoolean("isBackSpacePressAllow", ATLocal.isBackSpaceCountExam);
			edit.putBoolean("IsWordHighlight", false);
			edit.apply();
		}

		// The alert cannot be cancelled. Its buttons pass code 0 (Try Again) and code 1 (See
		// Analysis) to TestDurationClickListener. The score line reuses the speed label after its
		// first seven characters.
		new AlertDialog.Builder(ATLocal)
				.setTitle("Time Up : " + duration)
				.setCancelable(false)
				.setMessage("Total Typed Words : " + ATLocal.wordCount + "\nYour Score : " + ATLocal.speedText.getText().toString().substring(7) + "\nYour High Score : " + spWPM + " WPM.")
				.setPositiveButton("Try Again", new TestDurationClickListener(this, 0))
				.setNegativeButton("See Analysis", new TestDurationClickListener(this, 1))
				.show();

		SharedPreferences sharedPreferences;
		// The latest snapshot goes to the file without the _High suffix and is written on every
		// own-text time-up.
		if (ATLocal.isYourTextNewExam) {
			//New Mode file
			sharedPreferences = ATLocal.getSharedPreferences("OwnTextNew_Practice_SH", Context.MODE_PRIVATE);
			// The typed text is read again from newModeInput here, so the latest snapshot holds
			// the input as it is at this point.
			ATLocal.typedString = ATLocal.newModeInput.getText().toString();
		} else {
			//Old Mode file
			sharedPreferences = ATLocal.getSharedPreferences("OwnTextOld_Practice_SH", Context.MODE_PRIVATE);
		}

		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("SaveScore", ATLocal.speedText.getText().toString().substring(7) + " with 00% Accuracy");
		editor.putString("Duration", duration);
		editor.putString("DateTime", dateTime);

		editor.putInt("timeInSecond", TimeInSec);
		editor.putInt("correctWordsInt", ATLocal.wordCount);//Word count
		editor.putInt("wrongWordsInt", 0);
		editor.putInt("backSpaceCount", ATLocal.backSpaceCount);
		editor.putString("TargetScore", "");
		editor.putString("OriginalString", "No Original Texts");
		editor.putString("TypedTotalString", ATLocal.typedString);
		editor.putString("CorrectTypedString", ATLocal.typedString);
		editor.putString("WrongTypedString", ATLocal.typedString);
		editor.putString("typeSpanHtmlString", "");
		editor.putBoolean("isBackSpacePressAllow", ATLocal.isBackSpaceCountExam);
		editor.putBoolean("IsWordHighlight", false);
		editor.apply();

		// Only for non-premium users, and only when AdManager.rewardedAd is not null, is a small
		// dialog shown. A DispatchRunnable with code 28, the host and that dialog is then posted
		// to the main thread after AdManager.progressDelayTimeInMillis.
		if (!ATLocal.isPremiumUser) {
			//Display Ads for Free User :Start
			if (AdManager.rewardedAd != null) {

				final Dialog ad_dialog = new Dialog(ATLocal);
				ad_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				ad_dialog.setContentView(R.layout.pop_ad_msg);

				Window window = ad_dialog.getWindow();
				// Both dimensions wrap the content, so this dialog is sized by its layout.
				window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

				// Only touch-outside cancelling is turned off here; this dialog is not made
				// non-cancelable, unlike the summary dialogs.
				ad_dialog.setCanceledOnTouchOutside(false);
				ad_dialog.show();

				final Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new DispatchRunnable(28,ATLocal,ad_dialog), AdManager.progressDelayTimeInMillis.intValue());
			}
			//Display Ads for Free User :End
		}

	}

}
