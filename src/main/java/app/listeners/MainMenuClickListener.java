/*
 * Handles the main screen's menu buttons, with action picking what a tap does: open the navigation
 * drawer, start one of three practice analysis screens, open the premium, score history or info
 * screen, or close the review dialog. The three practice actions share one pattern. When an
 * interstitial ad is loaded and the user is not premium, a loading dialog is shown and the start
 * is posted to the main looper through StartActivityRunnable after
 * AdManager.progressDelayTimeInMillis. Otherwise the screen starts at once. Actions 4, 7 and any
 * unlisted value all open the premium screen.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belrirex.englishtypingplus.Get_Premiums_Activity;
import com.belrirex.englishtypingplus.Know_More_Activity;
import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;
import com.belrirex.englishtypingplus.Your_Score_History_Activity;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 8 fall to the default branch.
     */
    public final int action;
    public final MainActivity activity;

    /**
     * The activity is kept whole, so each branch reads its drawer, dialogs and premium flag at tap
     * time rather than at construction.
     */
    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                // Opens the drawer from the start edge, which is the left in left-to-right layouts
                // and the right in right-to-left ones.
                DrawerLayout drawerLayout = mainActivity.drawerLayout;
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 1:
                if (AdManager.interstitialAd != null) {
                    // The loading dialog is shown under the same condition as the delayed start
                    // below, so it covers exactly that wait. A failure to show it is swallowed,
                    // and the screen still starts.
                    if (!mainActivity.isPremiumUser) {
                        try { mainActivity.loadingDialog.show(); } catch (Exception ignored) {}
                    }
                }
                Intent intent = new Intent(mainActivity, Test_Score_Analysis_Activity.class);
                // The Title and Preferences extras differ between the three practice actions, and
                // so does the constant passed to StartActivityRunnable (9, 10 and 4).
                intent.putExtra("Title", "Characters Practice");
                intent.putExtra("Preferences", "Characters_Practice_SH");
                // Ad-free users and sessions with no loaded ad start the screen at once. Otherwise
                // the start waits AdManager.progressDelayTimeInMillis milliseconds.
                if (AdManager.interstitialAd != null) {
                    if (!mainActivity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(mainActivity, intent, 9), AdManager.progressDelayTimeInMillis);
                    } else {
                        mainActivity.startActivity(intent);
                    }
                } else {
                    mainActivity.startActivity(intent);
                }
                break;
            case 2:
                if (AdManager.interstitialAd != null) {
                    if (!mainActivity.isPremiumUser) {
                        try { mainActivity.loadingDialog.show(); } catch (Exception ignored) {}
                    }
                }
                Intent intent2 = new Intent(mainActivity, Test_Score_Analysis_Activity.class);
                intent2.putExtra("Title", "Words Practice");
                intent2.putExtra("Preferences", "Words_Practice_SH");
                if (AdManager.interstitialAd != null) {
                    if (!mainActivity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(mainActivity, intent2, 10), AdManager.progressDelayTimeInMillis);
                    } else {
                        mainActivity.startActivity(intent2);
                    }
                } else {
                    mainActivity.startActivity(intent2);
                }
                break;
            case 3:
                if (AdManager.interstitialAd != null) {
                    if (!mainActivity.isPremiumUser) {
                        try { mainActivity.loadingDialog.show(); } catch (Exception ignored) {}
                    }
                }
                Intent intent3 = new Intent(mainActivity, Test_Score_Analysis_Activity.class);
                intent3.putExtra("Title", "Sentences Practice");
                intent3.putExtra("Preferences", "Sentences_Practice_SH");
                if (AdManager.interstitialAd != null) {
                    if (!mainActivity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(mainActivity, intent3, 4), AdManager.progressDelayTimeInMillis);
                    } else {
                        mainActivity.startActivity(intent3);
                    }
                } else {
                    mainActivity.startActivity(intent3);
                }
                break;
            case 4:
                Intent intent4 = new Intent(mainActivity, Get_Premiums_Activity.class);
                mainActivity.startActivity(intent4);
                break;
            case 5:
                Intent intent5 = new Intent(mainActivity, Your_Score_History_Activity.class);
                mainActivity.startActivity(intent5);
                break;
            case 6:
                Intent intent6 = new Intent(mainActivity, Know_More_Activity.class);
                // Know_More_Activity receives a fixed address string in the WebAddress extra.
                intent6.putExtra("WebAddress", "https://info.example/page");
                mainActivity.startActivity(intent6);
                break;
            case 7:
                Intent intent7 = new Intent(mainActivity, Get_Premiums_Activity.class);
                mainActivity.startActivity(intent7);
                break;
            case 8:
                // This only dismisses; reviewDialog must already exist.
                mainActivity.reviewDialog.dismiss();
                break;
            default:
                Intent intent8 = new Intent(mainActivity, Get_Premiums_Activity.class);
                mainActivity.startActivity(intent8);
                break;
        }
    }
}
