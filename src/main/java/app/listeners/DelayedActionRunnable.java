/*
 * A Runnable that, when run, either shows an ad through MainActivity or reports failure, chosen by
 * mode. Modes 0 and 2 call showAdForTestAlt or showAdForTest straight away. Mode 1 requires
 * AdManager's second rewarded ad to be non-null, and every other mode requires the first one. If
 * that ad is null, the loading dialog is closed and an error toast is shown.
 */
package app.listeners;

import android.widget.Toast;

import com.belrirex.englishtypingplus.MainActivity;

public final class DelayedActionRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final String text;
    public final int count;

    public DelayedActionRunnable(MainActivity activity, String text, int count, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
        this.count = count;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        int count = this.count;
        String text = this.text;
        switch (mode) {
            case  0:
                activity.showAdForTestAlt(count,text);
                break;

            case  1:
                if ( AdManager.rewardedInterstitialAdSecond != null ) {
                    activity.showAdForTestAlt(count,text);
                } else {
                    // The dialog is closed only if it is showing, and setCancelable(true) leaves
                    // it cancelable for its next show. The toast and dialog calls need the main
                    // thread, so this Runnable must be posted there.
                    if ( activity.loadingDialog.isShowing() ) {
                        activity.loadingDialog.dismiss();
                        activity.loadingDialog.setCancelable(true);
                    }

                    Toast.makeText( activity, "Something Went Wrong, Try Again.", Toast.LENGTH_SHORT ).show();
                }
                break;

            case  2:
                activity.showAdForTest(count,text);
                break;

            default:
                if ( AdManager.rewardedInterstitialAd != null ) {
                    activity.showAdForTest(count,text);
                } else {
                    if ( activity.loadingDialog.isShowing() ) {
                        activity.loadingDialog.dismiss();
                        activity.loadingDialog.setCancelable(true);
                    }
                    Toast.makeText( activity, "Something Went Wrong, Try Again.", Toast.LENGTH_SHORT ).show();
                }
                break;
        }
    }
}
