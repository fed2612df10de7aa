/*
 * Handles taps in the main screen's navigation drawer. Sign-in shows a custom dialog whose button
 * passes the dialog to ActionClickListener case 0. Logout asks for confirmation and leaves the
 * reset to ResetDialogListener case 0. The other items open the UMP privacy options form or start
 * the info screens.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.belrirex.englishtypingplus.AppInfoActivity;
import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.PrivacyPolicyActivity;
import com.belrirex.englishtypingplus.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Drawer menu of the main screen: sign in, log out, privacy options, app info and privacy policy.
 */
public final class NavigationHandler implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public final SharedPreferences prefs;

    public NavigationHandler(MainActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The dialog is created on each tap, so repeated taps show new dialog instances.
        if (id == R.id.nav_profile) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.show_sign_in_dialog);
            Button signIn = dialog.findViewById(R.id.sign_in_button);
            signIn.setOnClickListener(new ActionClickListener(0, activity, dialog));
            dialog.show();
        } else if (id == R.id.nav_logout) {
            // A null negative listener still closes the dialog, so Cancel changes nothing.
            new AlertDialog.Builder(activity)
                    .setTitle("Logout")
                    .setMessage("Do you want to logout?")
                    .setPositiveButton("Logout", new ResetDialogListener(activity, prefs, 0))
                    .setNegativeButton("Cancel", null)
                    .show();
        } else if (id == R.id.nav_change_privacy_setting) {
            // The form's result goes to ToastResultCallback case 1.
            UserMessagingPlatform.showPrivacyOptionsForm(activity, new ToastResultCallback(activity, 1));
        } else if (id == R.id.nav_app_info) {
            activity.startActivity(new Intent(activity, AppInfoActivity.class));
        } else if (id == R.id.nav_privacy_policy) {
            activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        }
        // Runs for every tap, including ids that match no branch, so the drawer always closes.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }
}
