/*
 * Exercises the app's start path and main screen under Robolectric: application start, the splash
 * reading remote ad settings from the Realtime Database, the main screen's layout, grid, cards and
 * level lists with their lock, skip and premium dialogs, the review prompt, the network monitor,
 * the drawer, landscape layout and premium expiry. startMain replays launcher to splash to main by
 * building MainActivity from the Intent the splash recorded. nextStarted drains the main looper
 * before reading the recorded starts, so delayed launches and posted clicks land first. Prefs are
 * seeded before startMain because the screens read them during setup, and static AdManager fields
 * changed by a test are put back before it ends.
 */
package com.belrirex.englishtypingplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.listeners.AdManager;
import app.listeners.NetworkMonitor;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * All prefs and recorded starts are read through the Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private Intent nextStarted() {
        // Splash launches and click handlers can post their work, so the looper is drained before
        // the recorded start is read.
        ShadowLooper.idleMainLooper();
        // The application shadow sees starts from any activity and removes each Intent it returns.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Launcher -> splash -> (free user, no app-open ad) -> main screen, as the program does. */
    private ActivityController<MainActivity> startMain() {
        // With no premium flag in prefs, the splash opens main after the looper is drained,
        // without the 3 s wait seen in the premium test.
        Robolectric.buildActivity(Splash_screen_activity.class).setup();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Building main from the splash's Intent passes along whatever extras the splash added.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private String startedClass(View clicked) {
        clicked.performClick();
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void appStartClearsExpiredAdClicksAndPreparesAppOpenHolder() {
        // An expiry time of 1 ms after the epoch is long past, so application start removes the
        // stored click count.
        prefs("AdClickCounter").edit().putInt("adClickCount", 4).putLong("ExpireTime", 1L).commit();
        MyApplication application = (MyApplication) app;
        // onCreate runs again here so the start logic sees the prefs seeded just above.
        application.onCreate();
        assertFalse(prefs("AdClickCounter").contains("adClickCount"));
        assertNotNull(application.appOpenAdHolder);
        // The app-open holder is created at start, but no ad is loaded into it yet.
        assertEquals(null, application.appOpenAdHolder.loadedAd);
    }

    @Test
    public void splashShowsVersionSavesRemoteAdConfigAndOpensMain() {
        Map<String, Object> config = new HashMap<>();
        // Nine ad unit ids are keyed "<unit>AdUnitId", each with the value "<unit>-unit", so the
        // assertions can tell which key fed which field.
        for (String unit : new String[]{"AppOpen", "BannerAnalysis", "BannerMain", "BannerTyping", "InterstitialOpen",
                "InterstitialTimeUp", "NativeAnalysis", "RewardPortrait", "RewardLandscape"}) {
            config.put(unit + "AdUnitId", unit + "-unit");
        }
        for (String number : new String[]{"afterAppOpenAdShow", "afterResendAdRequest", "afterResendMBannerAdRequest",
                "progressDelayTimeInMillis", "readLoginUserDataEveryTAfter", "writeTestScoreAfterMinutes", "userExpireIfNotLoginAfterDays"}) {
            config.put(number, 2);
        }
        for (String flag : new String[]{"isBannerAnalysisLayoutShow", "isBannerMainLayoutShow", "isBannerTypingLayoutShow",
                "isNotificationActivate", "isPlacedAdLimit"}) {
            config.put(flag, false);
        }
        config.put("isSaveAdUnitsOnDevice", true);
        // The splash reads this node, so it is written and settled before the splash is built.
        FirebaseDatabase.getInstance().getReference("AdUnitIdsNew").setValue(config);
        ShadowLooper.idleMainLooper();
        Splash_screen_activity splash = Robolectric.buildActivity(Splash_screen_activity.class).setup().get();
        Intent main = nextStarted();
        assertTrue(((TextView) splash.findViewById(R.id.versionNameTextView)).getText().toString().startsWith("Version : "));
        assertEquals("BannerMain-unit", AdManager.appOpenAdUnitId);
        assertEquals("AppOpen-unit", prefs("AdUnitIdsNew").getString("AppOpenAdUnitId", null));
        // The remote readLoginUserDataEveryTAfter value is saved on the device under a key
        // starting with a capital letter.
        assertEquals(2, prefs("AdUnitIdsNew").getInt("ReadLoginUserDataEveryTAfter", 0));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Removes the config again so other tests that start the splash don't read these values.
        FirebaseDatabase.getInstance().getReference("AdUnitIdsNew").setValue(null);
    }

    @Test
    public void mainScreenShowsFreeUserLayoutHighScoresAndSliderCards() {
        // A saved high score "95 CPM with 97% Accuracy" is shown as speed "95" and accuracy
        // "97%\nAccuracy", with a line break.
        prefs("User_Details").edit().putString("highScoreCharacter", "95 CPM with 97% Accuracy").commit();
        MainActivity main = startMain().get();
        assertEquals("English Typing Plus", main.subTitle.getText().toString());
        assertEquals(View.VISIBLE, main.freeUserContainer.getVisibility());
        assertEquals(View.GONE, main.premiumCard.getVisibility());
        assertEquals("95", main.charHighScoreSpeed.getText().toString());
        assertEquals("97%\nAccuracy", main.charHighScoreAccuracy.getText().toString());
        assertEquals(5, main.viewPager.getAdapter().getCount());
        // Page index i colours cardView(i+1), so page 2 marks cardView3 selected and cardView1
        // unselected.
        main.viewPager.setCurrentItem(2);
        assertEquals(main.getColor(R.color.slider_card_selected), main.cardView3.getCardBackgroundColor().getDefaultColor());
        assertEquals(main.getColor(R.color.slider_card_unselected), main.cardView1.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void practiceGridOpensLearnAndCharacterPractice() {
        MainActivity main = startMain().get();
        GridView grid = main.levelGrid;
        assertEquals(6, grid.getAdapter().getCount());
        // Grid position 0 opens the learn screen; position 3 opens character practice with mode
        // extras.
        grid.performItemClick(null, 0, 0);
        assertEquals(Learn_activity.class.getName(), nextStarted().getComponent().getClassName());
        grid.performItemClick(null, 3, 3);
        Intent practice = nextStarted();
        assertEquals(Typing_activity.class.getName(), practice.getComponent().getClassName());
        assertEquals("Character", practice.getStringExtra("CorWorS"));
        assertEquals("Practice", practice.getStringExtra("PracticeOrTest"));
    }

    @Test
    public void cardsOpenScoreAnalysisHistoryAndPremium() {
        MainActivity main = startMain().get();
        // The basics card opens the analysis of the character practice prefs file.
        main.basicsCard.performClick();
        Intent analysis = nextStarted();
        assertEquals(Test_Score_Analysis_Activity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("Characters_Practice_SH", analysis.getStringExtra("Preferences"));
        assertEquals(Your_Score_History_Activity.class.getName(), startedClass(main.findViewById(R.id.showAllActivity)));
        assertEquals(Get_Premiums_Activity.class.getName(), startedClass(main.premiumCard));
    }

    @Test
    public void levelListsStartFreeTestAndAskForPremiumAccessOnLevelFour() {
        // Marks character level 4 as opened, so tapping it reaches the access dialog instead of
        // the locked-level toast checked in lockedLevelTellsWhichLevelToCompleteFirst.
        prefs("Character_tests").edit().putBoolean("charLevelOpenLock4", true).commit();
        MainActivity main = startMain().get();
        ListView list = main.characterTestListView;
        // The three lists hold 25, 30 and 36 levels.
        assertEquals(25, list.getAdapter().getCount());
        assertEquals(30, main.wordTestListView.getAdapter().getCount());
        assertEquals(36, main.sentenceTestListView.getAdapter().getCount());
        // Position 0 is level 1, passed as the one-based string "1".
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent test = nextStarted();
        assertEquals(Typing_activity.class.getName(), test.getComponent().getClassName());
        assertEquals("1", test.getStringExtra("LevelNo"));
        assertEquals("Test", test.getStringExtra("PracticeOrTest"));
        // Starting a test also records its type and test name on the main screen.
        assertEquals("Character", main.lastTestType);
        assertEquals("Character_Test", main.previousTest);
        // Position 3 is level 4, which asks for premium access in a dialog naming that test.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Dialog access = ShadowDialog.getLatestDialog();
        assertEquals("For Access Character Test No. 4",
                ((TextView) access.findViewById(R.id.selectedTest)).getText().toString());
    }

    @Test
    public void restartShowsReviewPromptAndLaterPostponesIt() {
        // These prefs put the review prompt in reach for the restart below.
        prefs("User_Details").edit().putInt("ReviewShowCount", 14).putBoolean("isShowAppInfoDialog", true).commit();
        ActivityController<MainActivity> controller = startMain();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The reminder channel and the consent result are both set during the first start.
        assertNotNull(nm.getNotificationChannel("Channel_Id_Not_6000"));
        assertEquals("NotRequired", prefs("User_Details").getString("ConsentInfo", null));
        // The prompt appears on the way back from restart, not on the first start.
        controller.pause().stop().restart().start().resume();
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals("Enjoying the app?", ((TextView) review.findViewById(R.id.review_title)).getText().toString());
        review.findViewById(R.id.review_later_button).performClick();
        assertFalse(review.isShowing());
        // Later stores an afterAskReview time in the future, pushing the prompt back.
        assertTrue(prefs("User_Details").getLong("afterAskReview", -1L) > System.currentTimeMillis());
    }

    @Test
    public void reviewYesClosesTheLoadingDialogWhenTheRequestFails() {
        prefs("User_Details").edit().putInt("ReviewShowCount", 14).putBoolean("isShowAppInfoDialog", true).commit();
        ActivityController<MainActivity> controller = startMain();
        controller.pause().stop().restart().start().resume();
        // Yes shows a loading dialog while the review request runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.review_yes_button).performClick();
        assertTrue(controller.get().loadingDialog.isShowing());
        ShadowLooper.idleMainLooper();
        // No store app is here to answer, so the review request fails.
        assertFalse(controller.get().loadingDialog.isShowing());
    }

    @Test
    public void networkLossReportedOffTheMainThreadShowsTheOfflineDialogUntilInternetReturns() throws Exception {
        MainActivity main = startMain().get();
        // The main screen's appOpenAdHelper field is the NetworkMonitor that receives network
        // callbacks.
        NetworkMonitor monitor = main.appOpenAdHelper;
        Network network = ShadowNetwork.newInstance(1);
        // onLost is called on a separate thread and joined, so the call has returned; the dialog
        // change it posts runs only once the main looper is drained.
        Thread lost = new Thread(() -> monitor.onLost(network));
        lost.start();
        lost.join();
        ShadowLooper.idleMainLooper();
        assertTrue(monitor.offlineDialog.isShowing());

        // A network with both INTERNET and VALIDATED counts as online again.
        NetworkCapabilities online = new NetworkCapabilities.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build();
        Thread back = new Thread(() -> monitor.onCapabilitiesChanged(network, online));
        back.start();
        back.join();
        ShadowLooper.idleMainLooper();
        assertFalse(monitor.offlineDialog.isShowing());
        assertEquals("Internet is Connected Again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensAppInfoSignInDialogAndLogoutConfirm() {
        MainActivity main = startMain().get();
        NavigationView nav = main.navigationView;
        nav.getMenu().performIdentifierAction(R.id.nav_app_info, 0);
        assertEquals(AppInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With nobody signed in, Profile shows the sign-in dialog.
        nav.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.sign_in_button));
        // The premium flag is set so the logout below can be seen clearing it.
        prefs("User_Details").edit().putBoolean("isPremiumUser", true).commit();
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs("User_Details").getBoolean("isPremiumUser", true));
        // With the drawer closed, back finishes the main screen.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeHidesActionBarAndShowsFullTagline() {
        MainActivity main = startMain().get();
        assertEquals("English Typing Plus : Learn, Practice & Give Test", main.subTitle.getText().toString());
        assertFalse(main.getSupportActionBar().isShowing());
    }

    @Test
    public void premiumUserWaitsOnSplashAndLosesPremiumWhenBillingFindsNoPurchase() {
        // A stored premium user with a prepaid plan makes the splash wait for the purchase check.
        prefs("User_Details").edit().putBoolean("isPremiumUser", true).putBoolean("isPrepaidPlanPurchase", true).commit();
        Robolectric.buildActivity(Splash_screen_activity.class).setup();
        ShadowLooper.idleMainLooper();
        // After draining, nothing has started yet: the splash is still waiting.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Advancing the looper clock 3 s lets the splash open main.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.premiumCard.getVisibility());
        // Billing holds no purchase here, so main drops the premium flag, hides the premium card
        // and shows the expiry dialog.
        assertFalse(prefs("User_Details").getBoolean("isPremiumUser", true));
        assertEquals("Your Premium Plan is Expired!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void lockedLevelTellsWhichLevelToCompleteFirst() {
        MainActivity main = startMain().get();
        ListView list = main.wordTestListView;
        // Position 1 is level 2; level 1 isn't completed, so a toast names it and nothing starts.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("Complete Level 1 : For Open Level 2 Typing Test!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void skipNeedsMinimumAttemptsAndThenOpensNextLevel() {
        // Four attempts on level 1 are too few to skip; with five the skip is stored, so with
        // these values the minimum is 5.
        prefs("Sentence_tests").edit().putInt("testAttemptCount1", 4).commit();
        MainActivity main = startMain().get();
        ListView list = main.sentenceTestListView;
        // The long press opens the options dialog, whose option_premium_button asks to skip the
        // level.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_premium_button).performClick();
        assertFalse(prefs("Sentence_tests").getBoolean("isSkipThisTest1", false));
        prefs("Sentence_tests").edit().putInt("testAttemptCount1", 5).commit();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.option_premium_button).performClick();
        assertTrue(prefs("Sentence_tests").getBoolean("isSkipThisTest1", false));
        // With level 1 skipped, tapping level 2 starts it with LevelNo "2".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("2", nextStarted().getStringExtra("LevelNo"));
    }

    @Test
    public void disabledRewardUnitOffersOnlyPremiumForHigherLevels() {
        String unit = AdManager.rewardedInterstitialUnitId;
        // The original id is saved first and swapped for one the screen treats as disabled for
        // reward ads.
        AdManager.rewardedInterstitialUnitId = "ca-app-pub-0/0000";
        prefs("Character_tests").edit().putBoolean("charLevelOpenLock5", true).commit();
        MainActivity main = startMain().get();
        ListView list = main.characterTestListView;
        // Position 4 is level 5, opened by the flag above, so the tap shows a dialog offering only
        // premium.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The id is restored before the click so later tests see the original unit, even if the
        // click fails.
        AdManager.rewardedInterstitialUnitId = unit;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Get_Premiums_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
