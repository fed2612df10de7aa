/*
 * Handles three buttons of the advanced lesson screen, chosen by actionType. 0 offers a rewarded
 * ad to unlock a lesson, 1 opens the premium screen, and any other value closes the lesson dialog.
 * For 0, landscape uses AdManager's second rewarded ad and portrait uses the rewarded
 * interstitial. A ready ad is handed to AdvanceLearnRunnable after a short loading dialog. A
 * missing ad triggers a load plus a toast, and a load in progress gets a longer wait before the
 * runnable is posted. Each case passes its own type code to the runnable.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.Get_Premiums_Activity;

public final class AdvanceLearnClickListener implements View.OnClickListener {

    public final int actionType;
    public final Advance_Learn_activity activity;

    public AdvanceLearnClickListener(Advance_Learn_activity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Advance_Learn_activity owner = this.activity;
        switch (this.actionType) {
            case 0: {
                int i = Advance_Learn_activity.lessonCount;
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
                if (owner.getResources().getConfiguration().orientation == 2) {
                    if (AdManager.rewardedInterstitialAdSecond != null) {
                        // Any exception from showing the dialog is ignored so the delayed step is
                        // still posted.
                        try {
                            owner.adLoadingDialog.show();
                        } catch (Exception unused) {
                        }
                        // With a ready ad, the step runs 600 ms after the dialog is shown, with
                        // type code 3.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new AdvanceLearnRunnable(owner, 3),
                                600L
                        );
                    } else if (!AdManager.rewardedInterstitialLoadingSecond) {
                        // A new load is requested only while adShowCount is below 5. The toast
                        // shows either way, with wording chosen by AdManager.isPlacedAdLimit.
                        if (owner.adShowCount < 5) {
                            AdManager.loadRewardedAd(owner);
                        }
                        if (!AdManager.isPlacedAdLimit) {
                            Toast.makeText(
                                    owner,
                                    "Ad Not Ready Yet, Please Try Again after few Seconds.",
                                    Toast.LENGTH_SHORT
                            ).show();
                        } else {
                            Toast.makeText(
                                    owner,
                                    "Watch Ad Feature Not Works for a Few Days due to Ad Provider.",
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    } else {
                        // While a load is in flight the dialog is made non-cancelable and type
                        // code 4 is posted 12000 ms later, two seconds past the ten the toast
                        // announces.
                        try {
                            owner.adLoadingDialog.show();
                            owner.adLoadingDialog.setCancelable(false);
                            Toast.makeText(
                                    owner,
                                    "Please Wait 10 Seconds for loading Ad.",
                                    Toast.LENGTH_SHORT
                            ).show();
                        } catch (Exception unused) {
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new AdvanceLearnRunnable(owner, 4),
                                12000L
                        );
                    }
                } else if (AdManager.rewardedInterstitialAd != null) {
                    try {
                        owner.adLoadingDialog.show();
                    } catch (Exception unused) {
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new AdvanceLearnRunnable(owner, 1),
                            600L
                    );
                } else if (!AdManager.rewardedInterstitialLoading) {
                    if (owner.adShowCount < 5) {
                        AdManager.loadRewardedInterstitialAd(owner);
                    }
                    if (!AdManager.isPlacedAdLimit) {
                        Toast.makeText(
                                owner,
                                "Ad Not Ready Yet, Please Try Again after few Seconds.",
                                Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        Toast.makeText(
                                owner,
                                "Watch Ad Feature Not Works for a Few Days due to Ad Provider.",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                } else {
                    try {
                        owner.adLoadingDialog.show();
                        owner.adLoadingDialog.setCancelable(false);
                        Toast.makeText(owner, "Please Wait 10 Seconds for loading Ad.", Toast.LENGTH_SHORT).show();
                    } catch (Exception unused) {
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new AdvanceLearnRunnable(owner, 2),
                            12000L
                    );
                }
                break;
            }
            case 1: {
                int i = Advance_Learn_activity.lessonCount;
                owner.getClass();
                owner.startActivity(new Intent(owner, Get_Premiums_Activity.class));
                break;
            }
            default: {
                // Any actionType other than 0 or 1 only dismisses lessonDialog, which must be
                // non-null at this point.
                owner.lessonDialog.dismiss();
            }
        }
    }

}
