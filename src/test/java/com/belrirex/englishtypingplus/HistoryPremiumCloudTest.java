/*
 * Drives the score history, premium and info screens, the background score upload and the reminder
 * and push notifications through real activities, services and broadcast receivers under
 * Robolectric. Helpers seed SharedPreferences files, build MainActivity, click a view and then
 * build whatever activity that click asked to start, so each screen is reached from the main
 * screen with the Intent and extras it would really get. The billing test hooks, the FirebaseAuth
 * instance and AdManager's static notification flag are shared by all tests, so tearDown resets
 * them after every test. The main looper is drained explicitly with idle() wherever posted work
 * must finish before an assertion reads its result.
 */
package com.belrirex.englishtypingplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import app.listeners.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Score history, premium/info screens, cloud upload and reminders (issues 8-11). */
@RunWith(RobolectricTestRunner.class)
public class HistoryPremiumCloudTest {
    /**
     * The Robolectric application: every prefs file, system service and recorded start is read
     * through it, so tests see the same storage the screens write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Drops purchases added with addPurchaseForTest, so the subscriber set up in
        // purchaseStatusCheckKeepsSubscriberPremium does not turn later tests premium.
        BillingClient.clearPurchasesForTest();
        FirebaseAuth.getInstance().signOut();
        // The reminder test sets this static flag to true before building MainActivity; it is
        // reset so later main screens start with it off.
        AdManager.isNotificationActivate = false;
    }

    /**
     * Runs every task queued on the main looper, such as billing answers, upload callbacks and
     * dialog updates, so their effects exist before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Writes the three keys a history row reads into the named prefs file; the score text is later
     * split by the screen, e.g. "35 CPM with 96% Accuracy" shows as "35", "CPM" and "96%
     * Accuracy".
     */
    private void saveScore(String file, String duration, String score) {
        prefs(file).edit().putString("Duration", duration).putString("DateTime", "16-12-2024 10:00")
                .putString("SaveScore", score).commit();
    }

    private MainActivity main() {
        // setup() runs create, start and resume, so the click listeners the tests use are already
        // attached.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a view of the opener and builds the screen it starts, as the program does. */
    private <T extends Activity> T open(Activity from, View link, Class<T> screen) {
        // The click only records the launch Intent on the activity's shadow; nothing is built
        // until started() does it.
        link.performClick();
        return started(from, screen);
    }

    private <T extends Activity> T started(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the Intent it returns, so a second call yields the next
        // launch, or null when nothing else was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the recorded Intent hands it the same extras the opener put in,
        // such as Title and Preferences.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(View row, int id) {
        // Reads a TextView child of a row produced by an adapter's getView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Each call builds a fresh MainActivity and opens the history screen from its showAllActivity
     * view.
     */
    private Your_Score_History_Activity history() {
        MainActivity main = main();
        return open(main, main.findViewById(R.id.showAllActivity), Your_Score_History_Activity.class);
    }

    private Get_Premiums_Activity premiums() {
        // Opens the plans screen from a fresh main screen through its premiumLayout view.
        MainActivity main = main();
        return open(main, main.findViewById(R.id.premiumLayout), Get_Premiums_Activity.class);
    }

    // Each list shows its own saved rows and defaults for rows never played.
    @Test
    public void historyListsShowSavedScoresAndDefaults() {
        saveScore("Characters_Practice_SH", "Duration : 1 Minute", "35 CPM with 96% Accuracy");
        // Prefs files for levels carry a one-based suffix, so Word_Level_SH_2 is the row at
        // adapter position 1.
        saveScore("Word_Level_SH_2", "Duration : 2 Minutes", "42 WPM with 100% Accuracy");
        Your_Score_History_Activity h = history();

        // A null convertView makes the adapter inflate a new row, so each getView call reads
        // freshly bound text.
        View row = h.practiceListView.getAdapter().getView(0, null, h.practiceListView);
        assertEquals("Characters Practice", text(row, R.id.time_calc));
        assertEquals("35", text(row, R.id.Text_Wpm));
        assertEquals("CPM", text(row, R.id.wpm_word_text));
        assertEquals("96% Accuracy", text(row, R.id.acc_text));
        row = h.wordLevelListView.getAdapter().getView(1, null, h.wordLevelListView);
        assertEquals("Words Level 02", text(row, R.id.time_calc));
        assertEquals("100% Accuracy", text(row, R.id.acc_text));
        // Position 35 is the 36th sentence level, which was never saved, so it gets the default
        // texts.
        row = h.sentenceLevelListView.getAdapter().getView(35, null, h.sentenceLevelListView);
        assertEquals("No Timer Set", text(row, R.id.time_type));
        assertEquals("Score History Not Saved Yet", text(row, R.id.Textt3));
        // The own-text list keeps 48 rows even with nothing saved in it.
        assertEquals(48, h.ownTextListView.getAdapter().getCount());
    }

    // A saved row opens its own analysis; an unsaved row (past the practice list's
    // 3 rows, which the crossed numbering used to read) gives the toast.
    @Test
    public void historyTapOpensAnalysisOfThatRowOrToast() {
        saveScore("Word_Level_SH_2", "Duration : 2 Minutes", "42 WPM with 100% Accuracy");
        Your_Score_History_Activity h = history();

        // Position 1 is level 2, the saved one, so the tap starts the analysis screen with that
        // level's title and prefs file name.
        h.wordLevelListView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(h).getNextStartedActivity();
        assertEquals(Test_Score_Analysis_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Words Level 02", intent.getStringExtra("Title"));
        assertEquals("Word_Level_SH_2", intent.getStringExtra("Preferences"));

        // Position 29 is level 30; with no prefs saved for it the screen only shows a toast naming
        // that level.
        h.wordLevelListView.performItemClick(null, 29, 29);
        assertEquals("Words Level 30 : Score History Not Saved Yet!", ShadowToast.getTextOfLatestToast());
        // Null here means the unsaved tap started no screen at all.
        assertNull(shadowOf(h).getNextStartedActivity());
    }

    // A free user offline sees the offline dialog; Up closes the screen.
    @Test
    public void historyOfflineDialogForFreeUserAndUp() {
        // Marks the default network inactive before the screen is built, so its connectivity check
        // at start finds no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        Your_Score_History_Activity h = history();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        h.onSupportNavigateUp();
        assertTrue(h.isFinishing());
    }

    // A free user sees the plans with the code's default prices and no plan card.
    @Test
    public void premiumScreenShowsPlansForFreeUser() {
        Get_Premiums_Activity p = premiums();
        // With no current plan, neither the active-plan card nor the one-time card is shown.
        assertEquals(View.GONE, p.cardActive.getVisibility());
        assertEquals(View.GONE, p.cardOneTime.getVisibility());
        // No product details were registered, so the 1-month price keeps its default text.
        assertEquals("$$", p.price1MText.getText().toString());
    }

    // A buy button starts the purchase of its plan; billing answers unpaid.
    @Test
    public void buyPlanReachesBillingAndLeavesUserFree() {
        // Registers one subscription product with a 3-month offer priced "$4.00"; the screen shows
        // it as "$4", without the ".00".
        BillingClient.addProductDetailsForTest(ProductDetails.createForTest(
                "subscription_product_id_1", "offer-3m", "P3M", "$4.00"));
        Get_Premiums_Activity p = premiums();
        assertEquals("$4", p.price3MText.getText().toString());
        p.buy3MButton.performClick();
        // The purchase result comes back through the looper, so it must be drained before checking
        // the toast and prefs.
        idle();
        assertEquals("Something Went Wrong: Try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isPremiumUser);
        assertFalse(prefs("User_Details").getBoolean("isPremiumUser", false));
        // This flag stays set after the failed purchase so that a later restart checks the plan
        // status again.
        assertTrue(prefs("User_Details").getBoolean("isRequiredCheckPlanStatusOnReStart", false));
    }

    // The main screen's purchase status check, answered by billing, leaves a free
    // user free.
    @Test
    public void purchaseStatusCheckLeavesFreeUserFree() {
        // A next-check time of -1 is earlier than any real clock value, so the purchase status
        // check is due as soon as MainActivity starts.
        prefs("User_Details").edit().putLong("checkCurrentPurchaseStatusAfter", -1).commit();
        MainActivity main = main();
        idle();
        assertFalse(main.isPremiumUser);
        assertFalse(prefs("User_Details").getBoolean("isPremiumUser", false));
    }

    // An active subscription, answered by billing while the check waits, keeps the user
    // premium: no expiry dialog, the premium card shows.
    @Test
    public void purchaseStatusCheckKeepsSubscriberPremium() throws Exception {
        // Registers a subscription purchase of the same product id that billing returns when
        // queried for SUBS.
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS,
                new Purchase("{\"productId\":\"subscription_product_id_1\",\"purchaseState\":0}", ""));
        // Both prefs are written before main() because MainActivity reads them during setup.
        prefs("User_Details").edit().putBoolean("isPrepaidPlanPurchase", true)
                .putLong("checkCurrentPurchaseStatusAfter", -1).commit();
        MainActivity main = main();
        idle();
        // Null means no dialog of any kind was shown in this test, so the expiry dialog did not
        // appear.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(prefs("User_Details").getBoolean("isPremiumUser", false));
        assertEquals(View.VISIBLE, main.premiumCard.getVisibility());
    }

    // Know More loads its address, hides the bar when loaded, back goes back in the
    // page, then closes.
    @Test
    public void knowMoreLoadsPageAndGoesBack() {
        Get_Premiums_Activity p = premiums();
        // The first feature text holds a ClickableSpan within its first 9 characters; calling its
        // onClick has the same effect as tapping that link.
        Spanned info = (Spanned) p.featureText1.getText();
        info.getSpans(0, 9, ClickableSpan.class)[0].onClick(p.featureText1);
        Know_More_Activity k = started(p, Know_More_Activity.class);

        assertEquals("https://app-info.example/premium-features", shadowOf(k.webView).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page-finished callback is invoked by hand to
        // reach the code that hides the loading bar.
        shadowOf(k.webView).getWebViewClient().onPageFinished(k.webView, "https://app-info.example/premium-features");
        assertEquals(View.GONE, k.loadingBar.getVisibility());
        // With page history present, back is consumed by goBack once and the screen stays open.
        shadowOf(k.webView).setCanGoBack(true);
        k.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(k.webView).getGoBackInvocations());
        assertFalse(k.isFinishing());
        // With no page history left, the same back press finishes the screen.
        shadowOf(k.webView).setCanGoBack(false);
        k.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(k.isFinishing());
    }

    // App Info and Privacy Policy open from the drawer and show their content.
    @Test
    public void appInfoAndPrivacyPolicyOpenFromDrawer() {
        MainActivity main = main();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction dispatches the menu item as if it had been chosen in the drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_app_info, 0);
        AppInfoActivity info = started(main, AppInfoActivity.class);
        assertEquals("App Information", info.getSupportActionBar().getTitle().toString());

        nav.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        // The second launch comes from the same main screen; started() reads the next recorded
        // Intent, which is this one.
        PrivacyPolicyActivity policy = started(main, PrivacyPolicyActivity.class);
        assertEquals("https://policy.example/home", shadowOf(policy.policyWebView).getLastLoadedUrl());
        shadowOf(policy.policyWebView).getWebViewClient().onPageFinished(policy.policyWebView, "https://policy.example/home");
        assertEquals(View.GONE, policy.loadingBar.getVisibility());
    }

    // Going to the background uploads the flagged tables to <root>/{uid}, then
    // the hold is set and each uploaded table's flag is cleared; unplayed levels keep the
    // history's "nothing saved" value.
    @Test
    public void backgroundUploadsFlaggedTablesAndClearsTheirFlags() {
        FirebaseAuth.getInstance().signInForTest("uid-1", "Ann", "ann@example.com");
        // Making the device id equal to the stored LatestLoginDevice ties the signed-in account to
        // this device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        prefs("User_Details").edit().putString("LatestLoginDevice", "device-1").commit();
        saveScore("OwnTextNew_Practice_SH", "Duration : 1 Minute", "40 WPM with 95% Accuracy");
        // Flags mark which tables need uploading: own text has a saved score, exam mode has none.
        prefs("is_write_test_scores").edit().putBoolean("isOwnTextNewPractice", true)
                .putBoolean("isExamModePractice", true).commit();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The screen goes to the background, returns and goes to the background again; the next
        // line reads the first service start these transitions recorded.
        main.pause().stop().restart().resume().pause().stop();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(writeUserDataService.class.getName(), service.getComponent().getClassName());
        // Robolectric records service starts without running them, so the service is built with
        // the recorded Intent and given one start command (flags 0, start id 1).
        Robolectric.buildService(writeUserDataService.class, service).create().startCommand(0, 1);
        idle();

        // Each table is stored as the document named after its prefs file under
        // users/{uid}/Tests_Score_Analysis, with fields keyed "<prefs file>.<key>".
        DocumentSnapshot own = FirebaseFirestore.getInstance().collection(MainActivity.USERS_COLLECTION)
                .document("uid-1").collection("Tests_Score_Analysis").document("OwnTextNew_Practice_SH").get().getResult();
        assertEquals("40 WPM with 95% Accuracy", own.get("OwnTextNew_Practice_SH.SaveScore"));
        DocumentSnapshot exam = FirebaseFirestore.getInstance().collection(MainActivity.USERS_COLLECTION)
                .document("uid-1").collection("Tests_Score_Analysis").document("ExamMode_Practice_SH").get().getResult();
        // Exam mode level 7 was never played, so its uploaded Duration holds the default value the
        // history list shows.
        assertEquals("No Timer Set", exam.get("ExamMode_Practice_SH_7.Duration"));
        assertFalse(prefs("is_write_test_scores").getBoolean("isOwnTextNewPractice", true));
        assertFalse(prefs("is_write_test_scores").getBoolean("isExamModePractice", true));
        // The hold is the remote writeTestScoreAfterMinutes (60) in minutes.
        long hold = prefs("User_Details").getLong("writeTestScoreAfter", -1) - System.currentTimeMillis();
        // 60 minutes is 3,600,000 ms; the lower bound of 59 minutes allows up to one minute for
        // time spent in the test before now was read.
        assertTrue(hold > 59 * 60000L && hold <= 60 * 60000L);
    }

    // The main screen's start schedules the first reminder; firing it posts the
    // practice reminder and schedules the next one 6 h later; the end of the series stores 0.
    @Test
    public void remindersStartFromMainScreenAndGrow() {
        // Granting notification permission lets the receiver post; without it nothing would appear
        // under id 123.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AdManager.isNotificationActivate = true;
        main();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm removes the alarm it returns, so later calls only see alarms
        // scheduled after this point.
        ShadowAlarmManager.ScheduledAlarm first = alarms.getNextScheduledAlarm();
        assertNotNull(first);

        long before = System.currentTimeMillis();
        // Delivers the Intent stored in the alarm's PendingIntent straight to the receiver, as if
        // the alarm had gone off.
        new NotificationBroadcast().onReceive(app, shadowOf(first.operation).getSavedIntent());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(nm).getNotification(123);
        assertEquals("Channel_Id_Not_6000", reminder.getChannelId());
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        // 21,600,000 ms is 6 hours; the upper bound of 21,700,000 leaves 100 s for time elapsed
        // since before was read.
        assertTrue(next.triggerAtTime - before >= 21600000L && next.triggerAtTime - before < 21700000L);
        // The stored request code goes from its default 1 to 2 after the first firing.
        assertEquals(2, prefs("NotificationUnit").getInt("ALARM_PI_REQ_CODE", 1));

        prefs("NotificationUnit").edit().putInt("ALARM_PI_REQ_CODE", 9).commit();
        // A plain Intent to the receiver is enough here; with the counter at 9 this firing ends
        // the series.
        new NotificationBroadcast().onReceive(app, new Intent(app, NotificationBroadcast.class));
        assertEquals(0, prefs("NotificationUnit").getInt("ALARM_PI_REQ_CODE", 1));
        // The first two alarms were already removed, so null means this firing scheduled none.
        assertNull(alarms.getNextScheduledAlarm());
    }

    // Tapping a reminder opens the main screen, which counts the click.
    @Test
    public void reminderTapOpensMainAndCountsClick() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Firing the receiver directly posts the reminder without any alarm being involved.
        new NotificationBroadcast().onReceive(app, new Intent(app, NotificationBroadcast.class));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The Intent saved in the notification's contentIntent is what a tap would launch.
        Intent tap = shadowOf(shadowOf(nm).getNotification(123).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Building MainActivity from that Intent lets it see it came from the reminder and raise
        // the click count from 0 to 1.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertEquals(1, prefs("NotificationUnit").getInt("NotificationClickCount", 0));
    }

    // A push with a notification payload is shown; a data-only push is ignored.
    @Test
    public void pushMessageWithNotificationIsShown() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The service is only created; messages are then handed to onMessageReceived directly.
        FCM0_Notification_Service service = Robolectric.buildService(FCM0_Notification_Service.class).create().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle data = new Bundle();
        // A bundle with only a data key carries no notification payload, so nothing is posted.
        data.putString("offer", "1");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(nm).size());

        Bundle push = new Bundle();
        // The "gcm.notification." keys are how RemoteMessage reads a notification payload, so this
        // message has a title and a body.
        push.putString("gcm.notification.title", "New Lessons");
        push.putString("gcm.notification.body", "Try them today.");
        service.onMessageReceived(new RemoteMessage(push));
        Notification shown = shadowOf(nm).getNotification(123);
        // Pushes use their own channel, distinct from the reminder channel.
        assertEquals("Channel_Id_Not_6355", shown.getChannelId());
        assertEquals("New Lessons", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
