/*
 * Watches the device's default network and keeps a blocking offline dialog in step with it.
 * startMonitoring registers this callback and shows the dialog at once if AdManager finds no
 * network. onLost rebuilds and shows the dialog, and onCapabilitiesChanged closes it when a
 * validated internet link appears. On reconnect it also reruns the startup task once for a
 * MainActivity stored in currentActivity. Callback-driven dialog work is posted to the UI thread
 * of the activity passed in, and failures from dismiss or show are swallowed.
 */
package app.listeners;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.R;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {

    public final AppCompatActivity activity;
    public final ConnectivityManager connectivityManager;
    /**
     * Set to false whenever the offline dialog is shown. The reconnect path below checks the
     * app-open helper's own connected flag instead of this one.
     */
    public boolean connected = true;
    public Dialog offlineDialog;
    /**
     * Left null by this class. Only when it has been set does a reconnect show the toast and run
     * MainStartupTask.
     */
    public MainActivity currentActivity;
    public boolean monitoring = false;

    public NetworkMonitor(AppCompatActivity activity) {
        this.activity = activity;
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).build();
    }

    public void startMonitoring() {
        connectivityManager.registerDefaultNetworkCallback(this);
        monitoring = true;
        // Registering reports nothing when there is no default network, so this direct check
        // covers starting offline.
        if (!AdManager.isNetworkAvailable(activity)) {
            showOfflineDialog();
            try {
                if (offlineDialog != null) {
                    offlineDialog.show();
                    connected = false;
                }
            } catch (Exception e) {
            }
        }
    }

    public void showOfflineDialog() {
        AppCompatActivity ctx = activity;
        // A new dialog is built on every call and replaces the field.
        // Any earlier one is dismissed first.
        if (offlineDialog != null) {
            try {
                offlineDialog.dismiss();
            } catch (Exception e) {
            }
        }
        offlineDialog = new Dialog(ctx);
        offlineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        offlineDialog.setContentView(R.layout.dialog_offline);
        // The dialog cannot be cancelled by the back key or by a touch outside it, so only the
        // retry button can close it.
        offlineDialog.setCancelable(false);
        offlineDialog.setCanceledOnTouchOutside(false);

        Window window = offlineDialog.getWindow();
        int orientation = ctx.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }

        Button retryButton = offlineDialog.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(v -> {
            // Retry closes the dialog only when a network is available again. Otherwise the tap
            // does nothing and the dialog stays up.
            if (AdManager.isNetworkAvailable(activity)) {
                try {
                    offlineDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Should only follow startMonitoring, because ConnectivityManager throws when asked to
     * unregister a callback that is not registered.
     */
    public void stopMonitoring() {
        connectivityManager.unregisterNetworkCallback(this);
        monitoring = false;
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        boolean hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        // Both capabilities are required, so a network that claims internet but has not passed
        // validation leaves the dialog up.
        if (hasInternet && isValidated) {
            // Internet is available
            activity.runOnUiThread(() -> {
                try {
                    if (offlineDialog != null) offlineDialog.dismiss();
                } catch (Exception e) {
                }
                final MainActivity mainActivity = currentActivity;
                if (mainActivity != null && !mainActivity.appOpenAdHelper.connected) {
                    mainActivity.appOpenAdHelper.connected = true;
                    Toast.makeText(mainActivity, "Internet is Connected Again.", Toast.LENGTH_SHORT).show();
                    mainActivity.runOnUiThread(new MainStartupTask(mainActivity, 0));
                }
            });
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        activity.runOnUiThread(() -> {
            showOfflineDialog();
            try {
                if (offlineDialog != null) {
                    offlineDialog.show();
                    connected = false;
                }
            } catch (Exception e) {
            }
        });
    }
}
