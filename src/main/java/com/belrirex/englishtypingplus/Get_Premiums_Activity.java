/*
 * Subscription screen that loads the cached premium status and four plan prices from User_Details,
 * fills the plan cards, and gives each buy button a link listener with its own flag. A
 * BillingClient is built and connected in onCreate, queried for subscription purchases on every
 * onResume, and disconnected in onDestroy. handlePurchase records a completed purchase and
 * acknowledges it when needed. scheduleStatusCheck stamps preference timestamps and opens a new
 * billing connection for a product. A NetworkMonitor is created in onStart and stopped in onStop.
 */
package com.belrirex.englishtypingplus;

import callbacks.QueryResultListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import billingstate.ConnectionStateListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import app.listeners.PremiumLinkSpan;
import app.listeners.Logger;
import app.listeners.NetworkMonitor;
import app.listeners.PremiumsLinkListener;
import app.listeners.PremiumPurchaseListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.Objects;

public class Get_Premiums_Activity extends AppCompatActivity {

	/**
	 * Milliseconds value from the last purchased Purchase given to handlePurchase; stays 0 until
	 * then.
	 */
	public long purchaseTime = 0;
	/**
	 * isPremiumUser is seeded from preferences in onCreate, and both flags are set to true by
	 * handlePurchase for a purchased state.
	 */
	public boolean isPremiumUser, isPurchaseConfirmed;
	/**
	 * Values returned by periodToIndex for the billing period codes P1M, P3M and P6M; any other
	 * code maps to period1YIndex.
	 */
	public int period1MIndex = 0, period3MIndex = 1, period6MIndex = 2, period1YIndex = 3;
	public CardView cardActive, cardOneTime;
	public TextView  planStartText, planActionText;
	public String subscriptionTitle, subscriptionDescription, subscriptionOffer;
	/**
	 * Replaced in onCreate by the setProductId preference, which has the same default.
	 */
	public String productId = "subscription_product_id_1";
	public BillingClient billingClient;
	public TextView price1MText, price3MText, price6MText, price1YText;
	public TextView featureText1, featureText2, featureText3, featureText4;
	public Button buy1MButton, buy3MButton, buy6MButton, buy1YButton;
	public PremiumPurchaseListener acknowledgeListener;
	/**
	 * Only price1YStr has an initializer; the other three stay null until onCreate reads them from
	 * preferences.
	 */
	public String price1MStr, price3MStr, price6MStr, price1YStr = "";
	public NetworkMonitor connectionHelper;
	public String emptyStr = "";
	/**
	 * Flag handed to the plan-action link listener for premium users.
	 */
	public static final int defaultFlag = 0;

	@SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_premiums);

		if (Build.VERSION.SDK_INT >= 35) {
			Window window = getWindow();
			WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
		}

        final ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Get Premium (Subscription)");

        //----------------------------------------------------------------------------------------
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Window window = getWindow();
			WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
			insetsController.hide(WindowInsetsCompat.Type.systemBars());
			insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
		}
		//----------------------------------------------------------------------------------------

		SharedPreferences sharedPreferences = this.getSharedPreferences("User_Details", Context.MODE_PRIVATE);
		final SharedPreferences.Editor Writer = sharedPreferences.edit();

		isPremiumUser = sharedPreferences.getBoolean("isPremiumUser", false);
		// Each price keeps the placeholder $$ until a value has been stored under its key.
		price1MStr = sharedPreferences.getString("priceStr1M", "$$");
		price3MStr = sharedPreferences.getString("priceStr3M", "$$");
		price6MStr = sharedPreferences.getString("priceStr6M", "$$");
		price1YStr = sharedPreferences.getString("priceStr1Y", "$$");
		productId = sharedPreferences.getString("setProductId", "subscription_product_id_1");

		cardActive = findViewById(R.id.cardActive);
		cardOneTime = findViewById(R.id.cardOneTime);
		TextView activeTitle = findViewById(R.id.activeTitle);
		TextView activePrice = findViewById(R.id.activePrice);
		planStartText = findViewById(R.id.planStartText);
		planActionText = findViewById(R.id.planActionText);
		LinearLayout linearLayout = findViewById(R.id.billingPeriodLayout);

		linearLayout.setVisibility(View.GONE);	// hides the vertical billing period layout
		cardActive.setVisibility(View.GONE);

		// Premium users see exactly one card: the one-time card when isOneTimeItemPurchase is
		// stored as true, otherwise the active subscription card. Non-premium users see neither
		// card.
		if (isPremiumUser) {
			if (sharedPreferences.getBoolean("isOneTimeItemPurchase", false)) {
				cardActive.setVisibility(View.GONE);
				cardOneTime.setVisibility(View.VISIBLE);
			}
			else {
				cardActive.setVisibility(View.VISIBLE);
				cardOneTime.setVisibility(View.GONE);
			}
			// The start text is stored already formatted; a fallback label is shown when it is
			// missing.
			planStartText.setText(sharedPreferences.getString("planStartDate", "Started on: No Found Date"));

			planActionText.setOnClickListener(new PremiumsLinkListener(
					this,
					defaultFlag
			));
		}
		else {
			cardActive.setVisibility(View.GONE);
			cardOneTime.setVisibility(View.GONE);
		}

		TextView title1M = findViewById(R.id.title1M);
		price1MText = findViewById(R.id.price1MText);
		featureText1 = findViewById(R.id.featureText1);
		buy1MButton = findViewById(R.id.buy1MButton);

		TextView title3M = findViewById(R.id.title3M);
		price3MText = findViewById(R.id.price3MText);
		featureText2 = findViewById(R.id.featureText2);
		buy3MButton = findViewById(R.id.buy3MButton);

		TextView title6M = findViewById(R.id.title6M);
		price6MText = findViewById(R.id.price6MText);
		featureText3 = findViewById(R.id.featureText3);
		buy6MButton = findViewById(R.id.buy6MButton);

		TextView title1Y = findViewById(R.id.title1Y);
		price1YText = findViewById(R.id.price1YText);
		featureText4 = findViewById(R.id.featureText4);
		buy1YButton = findViewById(R.id.buy1YButton);

		// replace strips every .00, so $4.00 shows as $4 while $4.99 stays as it is.
		price1MText.setText(price1MStr.replace(".00", ""));
		price3MText.setText(price3MStr.replace(".00", ""));
		price6MText.setText(price6MStr.replace(".00", ""));
		price1YText.setText(price1YStr.replace(".00", ""));

		int start, end;
		String info = "Know More, About Our Premium Features " +
				"& If You have No Payment Options, Learn More.";
		SpannableString premiumInfo = new SpannableString(info);
		// The first link covers offsets 0 to 9, the nine characters of Know More, and leaves start
		// at 9.
		premiumInfo.setSpan(new PremiumLinkSpan(this, 0), 0, (start = 9), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The second link runs from 9 + 63 = 72 to 82, which is exactly Learn More. Any edit to
		// the sentence shifts these offsets, and they must be changed to match.
		premiumInfo.setSpan(new PremiumLinkSpan(this, 1), (end = (start + 63)), end + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The same SpannableString is reused on all four feature texts. LinkMovementMethod is what
		// lets the clickable spans receive taps.
		featureText1.setText(premiumInfo);
		featureText1.setMovementMethod(LinkMovementMethod.getInstance());

		featureText2.setText(premiumInfo);
		featureText2.setMovementMethod(LinkMovementMethod.getInstance());

		featureText3.setText(premiumInfo);
		featureText3.setMovementMethod(LinkMovementMethod.getInstance());

		featureText4.setText(premiumInfo);
		featureText4.setMovementMethod(LinkMovementMethod.getInstance());

		// Two separate listener instances share one editor. This one receives purchase updates
		// from the billing client; the second receives acknowledgement results from
		// handlePurchase.
		PremiumPurchaseListener purchaseListener = new PremiumPurchaseListener(
				this,
				Writer
		);
		acknowledgeListener = new PremiumPurchaseListener(
				this,
				Writer
		);

		BillingClient.Builder builder = BillingClient.newBuilder(this);
		builder.setListener(purchaseListener);
		// Enables pending purchases for one-time products, which is why handlePurchase can receive
		// a PENDING state.
		builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
		billingClient = builder.build();
		// The Logger receives the setup result and is given both the preferences and the shared
		// editor.
		billingClient.startConnection(new Logger(
				this,
				sharedPreferences,
				Writer
        ));

		// Flags 2 to 5 tell the shared listener class which button was tapped: 1 month, 3 months,
		// 6 months or 1 year.
		buy1MButton.setOnClickListener(new PremiumsLinkListener(
				this,
				2
		));

		buy3MButton.setOnClickListener(new PremiumsLinkListener(
				this,
				3
		));

		buy6MButton.setOnClickListener(new PremiumsLinkListener(
				this,
				4
		));

		buy1YButton.setOnClickListener(new PremiumsLinkListener(
				this,
				5
		));

    }

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// Ends the billing connection so the client does not outlive the activity.
		if (billingClient != null) {
			billingClient.endConnection();
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Runs on every resume, including the first one right after onCreate, so purchases are
		// queried again after returning from another screen. Results go to a QueryResultListener
		// with flag 24.
		if (billingClient != null) {
			QueryPurchasesParams.Builder queryBuilder = QueryPurchasesParams.newBuilder();
			// The string subs matches the subscription product type, so only subscription
			// purchases are returned.
			queryBuilder.setProductType("subs");

			QueryResultListener productDetailsResponseListener = new QueryResultListener(
					this,
					24
			);
			billingClient.queryPurchasesAsync(queryBuilder.build(), productDetailsResponseListener);
		}
	}

	@Override
	public final void onStart() {
		// A new monitor is created on each start. onStop relies on this field, because onStart
		// always runs before onStop.
		connectionHelper = new NetworkMonitor(this);
		if (!connectionHelper.monitoring) {
			connectionHelper.startMonitoring();
		}
		super.onStart();
	}

 	@Override
 	public final void onStop() {
		if (connectionHelper.monitoring) {
			connectionHelper.stopMonitoring();
		}
 		super.onStop();
 	}

	@Override
	public final boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
		return true;
    }

	/**
	 * Only a purchased state updates state and may trigger an acknowledgement. A pending state
	 * only shows a toast, and any other state is ignored.
	 */
	public final void handlePurchase(Purchase purchases) {
		if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			// Both comparisons are necessarily true here, since the enclosing branch has already
			// checked for the purchased state.
			isPremiumUser = purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
			isPurchaseConfirmed = purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
			purchaseTime = purchases.getPurchaseTime();

			// Acknowledges only a purchase that billing reports as not yet acknowledged.
			if (!purchases.isAcknowledged()) {
				AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
						.setPurchaseToken(purchases.getPurchaseToken())
						.build();
				// Uses the client built in onCreate; the outcome goes to acknowledgeListener.
				billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
			}
		}
		else if (purchases.getPurchaseState() == Purchase.PurchaseState.PENDING) {
			Toast.makeText(this, "Your Purchase Is Pending! Purchase Complete after Sometimes Or Refunded", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The int parameter shadows the String field productId. The method stamps the current time
	 * under two keys and flags a plan-status check for the next restart. It then opens a new
	 * billing connection whose listener receives the product id with flag 2.
	 */
	public final void scheduleStatusCheck(int productId) {
		SharedPreferences sharedPreferences = this.getSharedPreferences("User_Details", Context.MODE_PRIVATE);
		SharedPreferences.Editor Writer = sharedPreferences.edit();

		Writer.putLong("checkCurrentPurchaseStatusAfter", System.currentTimeMillis());
		Writer.putLong("readLoginUserDataEveryTAfter", System.currentTimeMillis());
		Writer.putBoolean("isRequiredCheckPlanStatusOnReStart", true);
		// apply writes to disk asynchronously, but readers of the same preferences see the new
		// values at once.
		Writer.apply();

		billingClient.startConnection(new ConnectionStateListener(this, productId, 2));
	}

	/**
	 * Maps an ISO 8601 billing period to an index field. Any unrecognised code, P1Y included,
	 * yields period1YIndex; for example P3M gives 1 and P2W gives 3. A null period makes the
	 * switch throw NullPointerException.
	 */
	public static int periodToIndex(Get_Premiums_Activity activity, String period) {
		return switch (period) {
			case "P1M" -> activity.period1MIndex;
			case "P3M" -> activity.period3MIndex;
			case "P6M" -> activity.period6MIndex;
			default -> activity.period1YIndex;
		};
	}
}
