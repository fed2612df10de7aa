/*
 * Handles a click by casting target and extra without checks to the types its kind expects, so a
 * kind paired with the wrong objects throws ClassCastException before anything happens. For the ad
 * flow it refreshes the adapter's pendingCount from the shared AdClickCounter preferences,
 * replaces adapter.adDialog with a new dialog, then uses the screen orientation and AdManager's
 * state to choose between showing the dialog with a posted DeferredActionRunnable and asking
 * AdManager to load while showing a toast.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import app.callbacks.ResultPair
import com.belrirex.englishtypingplus.Get_Premiums_Activity
import com.belrirex.englishtypingplus.MainActivity
import com.belrirex.englishtypingplus.R
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity
import com.belrirex.englishtypingplus.Typing_activity
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import java.util.concurrent.Executors

/**
 * Click listener whose action depends on [kind].
 *
 * kind 0:
 *   Dismiss the dialog and request a sign-in credential.
 *   Fields: target = MainActivity, extra = Dialog
 *
 * kind 1:
 *   Ask for confirmation before resetting a high score.
 *   Fields: target = Test_Score_Analysis_Activity, extra = SharedPreferences
 *
 * kind 2:
 *   Navigate to Get_Premiums_Activity.
 *   Fields: target = Typing_activity, extra = Context
 *
 * any other kind:
 *   Show the watch-ad dialog and schedule the deferred action.
 *   Fields: target = CustomizationAdapter, extra = String passed to the deferred action
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Credential sign-in request
                val mainActivity = target as MainActivity
                (extra as Dialog).dismiss()

                // A missing isAlreadySignIn flag reads as false, so the Google ID option then
                // offers every account on the device rather than only accounts already authorized
                // for this app.
                val activeCheck = mainActivity.getSharedPreferences("User_Details", Context.MODE_PRIVATE)
                val alreadySignedIn = activeCheck.getBoolean("isAlreadySignIn", false)
                val serverClientId = mainActivity.getString(R.string.web_client_id)

                // require throws IllegalArgumentException if the web_client_id string is empty;
                // the dialog has already been dismissed by then.
                require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
                val googleIdOption = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(alreadySignedIn)
                    .setServerClientId(serverClientId)
                    .build()
                val request = GetCredentialRequest(listOf(googleIdOption))

                val baseContext = mainActivity.baseContext
                // A new single-thread executor is created on each click, and getCredentialAsync
                // delivers the result to the ResultPair callback on that executor, so the callback
                // does not run on the main thread.
                val cancellationSignal = CancellationSignal()
                val executor = Executors.newSingleThreadExecutor()
                val callback = ResultPair(mainActivity, 21)
                CredentialManager.create(baseContext)
                    .getCredentialAsync(baseContext, request, cancellationSignal, executor, callback)
            }
            1 -> {
                // Confirm high score reset
                val testScoreAnalysisActivity = target as Test_Score_Analysis_Activity
                // Nothing is reset here; the reset only happens in ResetDialogListener when Reset
                // is pressed, and Cancel goes to DialogDismissListener2.
                AlertDialog.Builder(testScoreAnalysisActivity)
                    .setTitle("Are you sure!")
                    .setMessage("You want to Reset This High Score.")
                    .setPositiveButton("Reset", ResetDialogListener(testScoreAnalysisActivity, extra as SharedPreferences, 1))
                    .setNegativeButton("Cancel", DialogDismissListener2(7))
                    .show()
            }
            2 -> {
                // Get Premiums
                val typingActivity = target as Typing_activity
                // The Intent's package context comes from extra, while the launch goes through
                // typingActivity.
                typingActivity.startActivity(
                    Intent(extra as Context, Get_Premiums_Activity::class.java)
                )
            }
            else -> {
                // CustomizationAdapter ad dialog
                val adapter = target as CustomizationAdapter
                val context = adapter.context
                // The two orientation branches run the same steps: landscape uses AdManager's
                // ...Second fields, loadRewardedAd and runnable codes 2 and 3; every other
                // orientation, undefined included, uses the other fields and codes 0 and 1.
                val orientation = context.getResources().getConfiguration().orientation
                val value = extra as String

                when (orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        // pendingCount starts as the stored adClickCount, or 0 if absent. Once
                        // ExpireTime is in the past, the count is set to 0 in memory and in
                        // storage. A missing ExpireTime reads as -1, which is always below the
                        // current time, so with no stored expiry the count is cleared on every
                        // click. Example: a stored count of 4 with an expiry one minute ago gives
                        // pendingCount 0.
                        val sharedPreferences2 = context.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE)
                        adapter.pendingCount = sharedPreferences2.getInt("adClickCount", 0)
                        val editor2 = sharedPreferences2.edit()
                        val adClickCountExpTime2 = sharedPreferences2.getLong("ExpireTime", -1L)
                        if (adClickCountExpTime2 < System.currentTimeMillis()) {
                            adapter.pendingCount = 0
                            editor2.putInt("adClickCount", 0).apply()
                        }

                        // Each click replaces adapter.adDialog with a new dialog, so the posted
                        // runnable works on this click's dialog; touches outside it do not close
                        // it.
                        adapter.adDialog = Dialog(context)
                        adapter.adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        adapter.adDialog.setContentView(R.layout.admodanother)
                        adapter.adDialog.window!!.setLayout(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        adapter.adDialog.setCanceledOnTouchOutside(false)

                        // Ad already loaded: the dialog is shown and the deferred action runs 600
                        // ms later with the string from extra.
                        if (AdManager.rewardedInterstitialAdSecond != null) {
                            try {
                                adapter.adDialog.show()
                            } catch (e: Exception) {}
                            Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(adapter, value, 2), 600)
                        } else if (!AdManager.rewardedInterstitialLoadingSecond) {
                            // Neither loaded nor loading: a load is started only while
                            // pendingCount is 0 to 4, no dialog is shown, and isPlacedAdLimit
                            // picks which toast appears.
                            if (adapter.pendingCount < 5) {
                                AdManager.loadRewardedAd(context)
                            }
                            if (!AdManager.isPlacedAdLimit) {
                                Toast.makeText(context, "Ad Not Ready Yet, Please Try Again after few Seconds.", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, "Watch Ad Feature Not Works for a Few Days due to Ad Provider.", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // Still loading: the dialog is shown and made non-cancelable, so back
                            // cannot close it, and the deferred action is posted to run 12000 ms
                            // later.
                            try {
                                adapter.adDialog.show()
                                adapter.adDialog.setCancelable(false)
                                Toast.makeText(context, "Please Wait 10 Seconds for loading Ad.", Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {}
                            Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(adapter, value, 3), 12000)
                        }
                    }
                    else -> {
                        // These are the same AdClickCounter preferences as in the landscape
                        // branch, so both orientations share one count and one expiry.
                        val sharedPreferences = context.getSharedPreferences("AdClickCounter", Context.MODE_PRIVATE)
                        adapter.pendingCount = sharedPreferences.getInt("adClickCount", 0)
                        val editor = sharedPreferences.edit()
                        val adClickCountExpTime = sharedPreferences.getLong("ExpireTime", -1L)
                        if (adClickCountExpTime < System.currentTimeMillis()) {
                            adapter.pendingCount = 0
                            editor.putInt("adClickCount", 0).apply()
                        }

                        adapter.adDialog = Dialog(context)
                        adapter.adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        adapter.adDialog.setContentView(R.layout.admodanother)
                        adapter.adDialog.window!!.setLayout(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        adapter.adDialog.setCanceledOnTouchOutside(false)

                        if (AdManager.rewardedInterstitialAd != null) {
                            try {
                                adapter.adDialog.show()
                            } catch (e: Exception) {}
                            Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(adapter, value, 0), 600)
                        } else if (!AdManager.rewardedInterstitialLoading) {
                            if (adapter.pendingCount < 5) {
                                AdManager.loadRewardedInterstitialAd(context)
                            }
                            if (!AdManager.isPlacedAdLimit) {
                                Toast.makeText(context, "Ad Not Ready Yet, Please Try Again after few Seconds.", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, "Watch Ad Feature Not Works for a Few Days due to Ad Provider.", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            try {
                                adapter.adDialog.show()
                                adapter.adDialog.setCancelable(false)
                                Toast.makeText(context, "Please Wait 10 Seconds for loading Ad.", Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {}
                            Handler(Looper.getMainLooper()).postDelayed(DeferredActionRunnable(adapter, value, 1), 12000)
                        }
                    }
                }
            }
        }
    }
}
