/*
 * Drives MainActivity's account features under Robolectric and checks what they write to Firestore
 * documents and SharedPreferences files. Each test starts with ANDROID_ID set to "device-1" and
 * ends signed out, so a signed-in user never carries into the next test. The helpers build the
 * activity and drain the main looper, walk the drawer sign-in and answer the credential callback
 * by hand, and address an account document by uid. The tests use distinct uids, so the Firestore
 * documents they write don't collide.
 */
package com.belrirex.englishtypingplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;

import androidx.credentials.GetCredentialResponse;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import app.callbacks.ResultPair;
import app.listeners.BillingListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;

/** Google sign-in, sign-out, restore of cloud scores and the login-device dialog. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountTest {
    /**
     * JUnit makes a new instance per test, so this holds the current test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The device id the assertions expect in LatestLoginDevice and the devices map.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
    }

    private static void idle() {
        // Firebase listeners and posted tasks on the main looper run only when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static DocumentReference user(String uid) {
        // Built from MainActivity.USERS_COLLECTION so the test reads the same document the app
        // writes.
        return FirebaseFirestore.getInstance().collection(MainActivity.USERS_COLLECTION).document(uid);
    }

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets start-up work finish, such as the device check the last test relies on.
        idle();
        return main;
    }

    /** Drawer profile item -> sign-in dialog -> its button; Credential Manager (which never answers
     *  under Robolectric) then gives the account's Google ID token, as its callback does on a device. */
    private MainActivity signIn(String uid, String name) {
        // The token string must match the one in the credential built below.
        FirebaseAuth.getInstance().addGoogleAccountForTest("token-" + uid, uid, name, uid + "@example.com");
        MainActivity main = main();
        // Runs the drawer item's handler as a tap would.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // The latest dialog is the sign-in dialog the profile item just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_in_button).performClick();
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(uid + "@example.com").setIdToken("token-" + uid).build();
        // ResultPair receives the response as if Credential Manager had called back.
        new ResultPair(main, 21).onResult(new GetCredentialResponse(credential));
        idle();
        return main;
    }

    // The account document is merged, this device registered, the header shows the user.
    @Test
    public void signInFromDrawerWritesUserAndRegistersDevice() {
        MainActivity main = signIn("uid-in", "Ann");
        DocumentSnapshot doc = user("uid-in").get().getResult();
        assertEquals("Ann", doc.getString("UserName"));
        assertEquals("uid-in@example.com", doc.getString("UserEmail"));
        assertEquals("device-1", doc.getString("LatestLoginDevice"));
        // Each device is stored with its id as both key and value.
        assertEquals(Collections.singletonMap("device-1", "device-1"), doc.get("devices"));
        assertTrue(doc.get("UserCreatedAt") instanceof Date);
        // The device id is also kept locally, alongside the copy in the account document.
        assertEquals("device-1", prefs("User_Details").getString("LatestLoginDevice", null));
        assertEquals("Welcome Ann!", main.userName.getText().toString());
        Menu menu = main.navigationView.getMenu();
        // After sign-in the drawer hides the profile item and shows logout.
        assertFalse(menu.findItem(R.id.nav_profile).isVisible());
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());
    }

    // Confirm -> Firebase sign-out and credential clear -> premium flags off -> header signed out.
    @Test
    public void signOutFromDrawerClearsAccountAndPremium() {
        MainActivity main = signIn("uid-out", "Bob");
        // commit() writes at once, so both premium flags are on before logout has to clear them.
        prefs("User_Details").edit().putBoolean("isPremiumUser", true).putBoolean("isPrepaidPlanPurchase", true).commit();
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Defaults of true mean a removed key fails the check; logout must store false.
        assertFalse(prefs("User_Details").getBoolean("isPremiumUser", true));
        assertFalse(prefs("User_Details").getBoolean("isPrepaidPlanPurchase", true));
        // A default of null means the key must stay present, holding an empty string.
        assertEquals("", prefs("User_Details").getString("LatestLoginDevice", null));
        // Robolectric's credential service never answers the clear; answer as it does on a device.
        new BillingListener(main).onResult(null);
        idle();
        // The toast and the signed-out header appear only after the credential clear is answered.
        assertEquals("Logout Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("English Typing Plus", main.userName.getText().toString());
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_profile).isVisible());
    }

    // A score uploaded from an earlier install comes back into the empty local file on sign-in;
    // a level never played (uploaded as "No Timer Set") stays unsaved.
    @Test
    public void signInRestoresUploadedScoresIntoEmptyFiles() {
        // Signs in directly, without the drawer dialog, so the upload runs as this account.
        FirebaseAuth.getInstance().signInForTest("uid-back", "Cy", "cy@example.com");
        // Matches the ANDROID_ID set in setUp.
        prefs("User_Details").edit().putString("LatestLoginDevice", "device-1").commit();
        // Level 2's score file: the saved text, its duration label and 120 seconds.
        prefs("Word_Level_SH_2").edit().putString("SaveScore", "42 WPM with 100% Accuracy")
                .putString("Duration", "Duration : 2 Minutes").putInt("timeInSecond", 120).commit();
        // Marks word-level scores for writeUserDataService, which uploads them below.
        prefs("is_write_test_scores").edit().putBoolean("isWordLevelTest", true).commit();
        // startCommand passes flags 0 and start id 1 to the service.
        Robolectric.buildService(writeUserDataService.class, new Intent(app, writeUserDataService.class))
                .create().startCommand(0, 1);
        idle();
        FirebaseAuth.getInstance().signOut();
        // Signing out and clearing the file leaves the state of a fresh install with an empty
        // local score.
        prefs("Word_Level_SH_2").edit().clear().commit();

        signIn("uid-back", "Cy");
        assertEquals("42 WPM with 100% Accuracy", prefs("Word_Level_SH_2").getString("SaveScore", null));
        assertEquals(120, prefs("Word_Level_SH_2").getInt("timeInSecond", 0));
        // Level 3 was never played, so its file must stay empty.
        assertTrue(prefs("Word_Level_SH_3").getAll().isEmpty());
    }

    // On start, an account last used on another device asks; "Use This Device" registers this one.
    @Test
    public void accountOfAnotherDeviceAsksAndRegistersThisOne() {
        FirebaseAuth.getInstance().signInForTest("uid-dev", "Di", "di@example.com");
        // The document names device-2, unlike this device's "device-1", which brings up the dialog
        // on start.
        user("uid-dev").set(Collections.singletonMap("LatestLoginDevice", "device-2"));
        main();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("device-1", prefs("User_Details").getString("LatestLoginDevice", null));
        assertEquals("device-1", user("uid-dev").get().getResult().getString("LatestLoginDevice"));
        // The next time to re-read the login data must be set in the future; the -1 default fails
        // the check if it is missing.
        assertTrue(prefs("User_Details").getLong("readLoginUserDataEveryTAfter", -1) > System.currentTimeMillis());
    }
}
