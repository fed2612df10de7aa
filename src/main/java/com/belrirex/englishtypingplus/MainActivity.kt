/*
 * Runs the home screen of a typing-practice app. It fills a practice grid, an auto-scrolling image
 * pager, best-score panels and three lists of character, word and sentence test levels, whose
 * targets, saved scores and unlock flags are read from SharedPreferences. onCreate reads premium
 * and consent state, wires each view to a listener object from app.listeners, schedules a reminder
 * alarm and registers notification channels. onRestart reads scores and premium state again,
 * rebuilds the list named by lastTestType, and decides whether to show the review, app-info or
 * permission prompts and whether to load ads. Billing checks and Firestore reads are throttled by
 * timestamps in User_Details, where -1 means no wait is pending.
 */
package com.belrirex.englishtypingplus

import android.Manifest
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Parcelable
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import app.dispatch2.CallbackDispatcher
import app.listeners.AdManager
import app.listeners.AdPromptClickListener
import app.listeners.BannerAdListener
import app.listeners.BillingListener
import app.listeners.CardHighlighter
import app.listeners.ConsentInfoListener
import app.listeners.ConsentManager
import app.listeners.CustomizationAdapter
import app.listeners.KnowMoreSpan
import app.listeners.LevelClickListener
import app.listeners.LevelUnlockCallback
import app.listeners.ListItemClickListener
import app.listeners.MainMenuClickListener
import app.listeners.MainStartupTask
import app.listeners.NavigationHandler
import app.listeners.NetworkMonitor
import app.listeners.PlanStatusListener
import app.listeners.PremiumPromptClickListener
import app.listeners.ReviewClickListener
import app.listeners.RewardAdTask
import app.listeners.ScrollAdListener
import app.listeners.SettingsItem
import app.listeners.SkipTestLongClickListener
import app.listeners.TaskListener
import app.listeners.TestListAdapter
import app.listeners.TestListState
import app.listeners.TypingSettings
import app.listeners.TypingTimerTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class MainActivity : AppCompatActivity() {

    /**
     * Saved scroll states of the three test lists. They stay null until set; onRestart passes the
     * one matching lastTestType to ListView.onRestoreInstanceState after that list has been
     * rebuilt.
     */
    @JvmField
    var characterListState: Parcelable?=null
    @JvmField
    var wordListState: Parcelable?=null
    @JvmField
    var sentenceListState: Parcelable?=null
    /**
     * Pending test indexes, -1 until set. They survive activity recreation because
     * onSaveInstanceState writes them under the onWatchOpenTest* keys and onRestoreInstanceState
     * reads them back.
     */
    @JvmField
    var pendingCharTestIndex = -1
    @JvmField
    var pendingWordTestIndex = -1
    @JvmField
    var pendingSentTestIndex = -1

    /**
     * Holds whichever dialog was built last, because showReviewDialog and showPremiumAccessDialog
     * both assign this field.
     */
    lateinit var reviewDialog: Dialog
    /**
     * Built once in onCreate and never cancelable by an outside touch; showAdForTest and
     * showAdForTestAlt dismiss it, if it is showing, before the ad appears.
     */
    lateinit var loadingDialog: Dialog
    lateinit var consentHelper: ConsentManager
    /**
     * Read from User_Details in onCreate and again in onRestart. It gates the banner container,
     * the consent request, NetworkMonitor, the ad loads and which of premiumCard or
     * freeUserContainer is shown.
     */
    @JvmField
    var isPremiumUser = false
    @JvmField
    var isPremiumPending = false
    @JvmField
    var isOneTimeItemPurchase = false
    /**
     * While this stays empty, onRestart's when matches no branch, so no test list is rebuilt and
     * no level-based review prompt can appear.
     */
    @JvmField
    var lastTestType = ""
    /**
     * Persisted as ReviewShowCount and raised by one on each onRestart. At 2 it allows the banner
     * and the app-info dialog, at 5 the interstitial, and at 15 the general review dialog.
     */
    @JvmField
    var reviewShowCount = 0
    /**
     * Counts fresh launches only; the notification-permission request in onCreate starts from the
     * second launch.
     */
    @JvmField
    var appOpenCount = 0
    /**
     * Refreshed in loadAdsIfEligible from AdClickCounter. Values below 5 allow banner and
     * interstitial loads; values below 6 allow rewarded loads.
     */
    @JvmField
    var adClickCount = 0
    /**
     * A timestamp that loadBannerAd checks. -1 means a load may run; a future time blocks loading
     * until the clock passes it, and the value is then reset to -1.
     */
    @JvmField
    var adRetryTime = -1L
    /**
     * requestAdsIfConsented uses getAndSet on this flag, so only the first caller proceeds while
     * it is true, even when calls come from different threads.
     */
    @JvmField
    val adLoadInProgress = AtomicBoolean(false)
    @JvmField
    var isAdsLoadRequested = false
    @JvmField
    var isTimerRunning = false

    /**
     * Each setupBillingClient* call replaces this reference with a new client; onDestroy ends
     * whichever client is current.
     */
    @JvmField
    var billingClient: BillingClient? = null
    lateinit var firebaseAuth: FirebaseAuth
    lateinit var firestore: FirebaseFirestore
    lateinit var credentialManagerHelper: CredentialManager
    /**
     * Set from the UMP consent status in onCreate. requestAdsIfConsented loads ads on this thread
     * only for "NotRequired" or "Obtained" and otherwise hands off to MainStartupTask.
     */
    @JvmField
    var consentStatusText: String="Unknown"
    /**
     * previousPractice, previousTest and testLevelNo are copied to the NotificationUnit
     * preferences on every onStop.
     */
    @JvmField
    var previousPractice="Basics_Learn"
    @JvmField
    var previousTest="Sentence_Test"
    @JvmField
    var testLevelNo=1

    @JvmField
    var unusedCounter= 0

    lateinit var levelGrid: GridView
    lateinit var scrollView: ScrollView
    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView
    lateinit var profileImage:ImageView
    lateinit var userName:TextView
    lateinit var userEmail:TextView
    lateinit var subTitle:TextView
    lateinit var premiumCard: CardView
    lateinit var premiumTitle:TextView
    lateinit var premiumDetail:TextView

    lateinit var viewPager: ViewPager
    /**
     * Filled in onCreate with five drawables that back the ViewPager adapter.
     */
    @JvmField
    val imageIds = ArrayList<Int>()
    lateinit var cardView1: CardView
    lateinit var cardView2: CardView
    lateinit var cardView3: CardView
    lateinit var cardView4: CardView
    lateinit var cardView5: CardView
    /**
     * Drives pager auto-scroll. onRestart cancels it once the user is premium.
     */
    lateinit var timer: Timer
    lateinit var freeUserContainer:RelativeLayout

    @JvmField
    var settings: TypingSettings? = null

    @JvmField
    var characterTestListView: ListView? = null
    lateinit var characterTestList: ArrayList<SettingsItem>
    @JvmField
    var wordTestListView: ListView? = null
    lateinit var wordTestList:ArrayList<SettingsItem>
    @JvmField
    var sentenceTestListView: ListView? = null
    lateinit var sentenceTestList:ArrayList<SettingsItem>

    lateinit var appOpenAdHelper: NetworkMonitor
    lateinit var adContainer: RelativeLayout

    lateinit var basicsCard: LinearLayout
    lateinit var advanceCard: LinearLayout
    lateinit var examCard: LinearLayout
    lateinit var charHighScoreSpeed: TextView
    lateinit var wordHighScoreSpeed: TextView
    lateinit var sentHighScoreSpeed: TextView
    lateinit var charHighScoreAccuracy: TextView
    lateinit var wordHighScoreAccuracy: TextView
    lateinit var sentHighScoreAccuracy: TextView
    /**
     * Six entries paired by position with texts and passed together to CustomizationAdapter for
     * the practice grid.
     */
    @JvmField
    val practiceIcons: IntArray = intArrayOf(2131230875, 2131230843, 2131230912,
        2131230884, 2131231050, 2131231036)
    /**
     * Six grid labels; typingDescriptions below keeps the same order with single-line wording.
     */
    @JvmField
    val texts = arrayOf("Basics\nLearn", "Advance\nLearn", "Exam Mode\nPractice","Characters\nPractice", "Words\nPractice", "Sentences\nPractice")
    @JvmField
    val typingDescriptions = arrayOf("Basics Learn", "Advance Learn","Examination Mode Practice","Characters Practice", "Words Practice","Sentences Practice")

    companion object {
        const val DEFAULT_ZERO = 0
        // Top-level Firestore collection; each user's document is keyed by FirebaseUser.uid.
        const val USERS_COLLECTION = "Users"

        // Accuracy digits of a score like "00 CPM with 00% Accuracy"
        @JvmStatic
        fun parseAccuracy(s: String): String {

            // "65 CPM with 95% Accuracy" has 24 characters, so the accuracy sits at 12..14 and
            // gives "95". Any length other than 24, 25 or 26, for example a one-digit speed, gives
            // "00".
            if (s.length == 24) {
                return s.substring(12, 14)
            } else if (s.length ==25) {
                // Length 25 is either a three-digit speed or a 100% accuracy. "65 CPM with 100%
                // Accuracy" has a space at index 2, so it gives "100" from 12..15; "100 CPM with
                // 95% Accuracy" gives "95" from 13..15.
                if(s[2].toString()==" ") {
                    return s.substring(12, 15)
                }else{
                    return s.substring(13, 15)
                }
            } else if (s.length ==26) {
                // Length 26 means both numbers have three digits, as in "100 CPM with 100%
                // Accuracy", which gives "100".
                return s.substring(13, 16)
            } else {
                return "00"
            }
        }

        // Speed digits of a score like "00 CPM with 00% Accuracy"
        @JvmStatic
        fun parseSpeed(s: String): String {

            // Speed uses the same length cases as parseAccuracy: 24 gives two digits, 25 with a
            // space at index 2 gives two digits ("65"), 25 otherwise gives three ("100"), and 26
            // gives three.
            if (s.length == 24) {
                return s.substring(0, 2)
            } else if (s.length == 25) {
                if(s[2].toString()==" ") {
                    return s.substring(0, 2)
                }else{
                    return s.substring(0, 3)
                }
            } else if (s.length == 26) {
                return s.substring(0, 3)
            } else {
                return "00"
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below, since every lateinit view is bound
        // from it.
        setContentView(R.layout.activity_main)

        // System bar appearance through the insets controller on API 35+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val root = window.decorView
            val insetsController = WindowCompat.getInsetsController(window, root)
            insetsController?.isAppearanceLightStatusBars = true
        }

        levelGrid = findViewById(R.id.levelGrid)
        scrollView= findViewById(R.id.scrollView)
        // User_Details is the main store for premium state, counters, review flags and the
        // throttle timestamps used throughout this class.
        val sharedPrefs=this.getSharedPreferences("User_Details", MODE_PRIVATE)
        isPremiumUser=sharedPrefs.getBoolean("isPremiumUser",false)
        reviewShowCount= sharedPrefs.getInt("ReviewShowCount",0)
        appOpenCount= sharedPrefs.getInt("appOpenCount",0)
        // savedInstanceState is non-null after a recreation such as rotation, so only fresh
        // launches raise the count; a stored 1 becomes 2 in memory and in preferences.
        if(savedInstanceState==null) {
            val edit=sharedPrefs.edit()
            edit.putInt("appOpenCount",appOpenCount+1)
            edit.apply()
            appOpenCount+=1
        }
        firebaseAuth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        credentialManagerHelper = CredentialManager.create(baseContext)
        // Set the toolbar
        val toolbar = findViewById<Toolbar>(R.id.myToolbar)
        setSupportActionBar(toolbar)
        subTitle=findViewById(R.id.subTitle)
        drawerLayout = findViewById(R.id.drawer_layout)
        val myButton = findViewById<ImageButton>(R.id.toggle_button)
        // The toggle button, the three practice cards, the premium card and "show all" each get
        // their own MainMenuClickListener, told apart by the int argument.
        myButton.setOnClickListener(MainMenuClickListener(this, 0))
        navigationView=findViewById(R.id.nav_view)
        val headerView=navigationView.getHeaderView(0)
        profileImage=headerView.findViewById(R.id.profile_image)
        userName=headerView.findViewById(R.id.userNameTV)
        userEmail=headerView.findViewById(R.id.userEmailTV)
        // Logout stays hidden until updateUserProfile finds a signed-in user and shows it.
        navigationView.menu.findItem(R.id.nav_logout).isVisible=false

        navigationView.setNavigationItemSelectedListener(NavigationHandler(this, sharedPrefs))

        // In landscape the system bars and action bar are hidden and the longer subtitle is used;
        // bars come back by swipe because of BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE.
        if(resources.configuration.orientation== Configuration.ORIENTATION_LANDSCAPE){
            val root = window.decorView
            val insetsController = WindowCompat.getInsetsController(window, root)
            insetsController?.hide(WindowInsetsCompat.Type.systemBars())
            insetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            subTitle.text = "English Typing Plus : Learn, Practice & Give Test"
            val actionBar = supportActionBar!!
            if (actionBar.isShowing) {
                supportActionBar?.hide() // Hide the ActionBar for landscape mode
            }
            // The scroll listener is attached only in landscape; portrait gets none here.
            scrollView.setOnScrollChangeListener(ScrollAdListener(this, 2))
        } else {
            subTitle.text = "English Typing Plus"
        }
        //Loading....
        loadingDialog = Dialog(this)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.show_loading_dialog)
        loadingDialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Outside taps do not dismiss it; showAdForTest makes it cancelable again after dismissing
        // it.
        loadingDialog.setCanceledOnTouchOutside(false)

        basicsCard = findViewById(R.id.basics_practice_card)
        advanceCard = findViewById(R.id.advance_practice_card)
        examCard = findViewById(R.id.exam_practice_card)
        basicsCard.setOnClickListener(MainMenuClickListener(this, 1))
        advanceCard.setOnClickListener(MainMenuClickListener(this, 2))
        examCard.setOnClickListener(MainMenuClickListener(this, 3))

        premiumCard=findViewById(R.id.premiumLayout)
        premiumTitle=findViewById(R.id.premiumOptionsTV)
        premiumDetail=findViewById(R.id.premiumOptionsDetailsTV)

        freeUserContainer=findViewById(R.id.freeUserLayout)
        FirebaseAnalytics.getInstance(this)

        adContainer = findViewById(R.id.adContainer)
        // For premium users the banner container stays hidden regardless of
        // AdManager.isBannerMainLayoutShow.
        if (!isPremiumUser) {
            if (AdManager.isBannerMainLayoutShow) {
                adContainer.visibility = View.VISIBLE
            } else {
                adContainer.visibility = View.GONE
            }
        }else{
            adContainer.visibility = View.GONE
        }

        // The ConsentManager singleton is built lazily with the application context, so later
        // activity instances reuse it.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = ConsentManager(applicationContext, 20)
        }
        val consentManager = ConsentManager.instance
        consentHelper = consentManager
        // The consent update is requested only for free users. Success goes through
        // CallbackDispatcher and failure goes to the same listener's onConsentInfoUpdated.
        if (!isPremiumUser) {
            // Request a consent information update
            val consentListener = ConsentInfoListener(this, sharedPrefs)
            consentManager.consentInformation.requestConsentInfoUpdate(
                this,
                ConsentRequestParameters.Builder().build(),
                CallbackDispatcher(12, this, consentListener),
                { error -> consentListener.onConsentInfoUpdated(error) }
            )
        }

        // Reads the consent state as it stands now; the update above is asynchronous and may not
        // have finished yet.
        navigationView.menu.findItem(R.id.nav_change_privacy_setting).isVisible =
            consentHelper.consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        // When ads can already be requested, the ad start runs now; otherwise it waits for some
        // other caller of requestAdsIfConsented.
        if(consentHelper.consentInformation.canRequestAds()){
            requestAdsIfConsented()
        }
        val status=consentHelper.consentInformation.consentStatus
        // UMP status codes 0 to 3 map to Unknown, NotRequired, Required and Obtained; any other
        // value keeps the previous text.
        consentStatusText=when(status){
            0 -> "Unknown"

            1 -> "NotRequired"

            2 -> "Required"

            3 -> "Obtained"
            else -> consentStatusText
        }
        // Stores the status text under ConsentInfo in User_Details.
        val editor=sharedPrefs.edit()
        editor.putString("ConsentInfo",consentStatusText)
        editor.apply()

        // Initialize the views
        viewPager = findViewById(R.id.viewPager)

        // Create image IDs
        imageIds.add(R.drawable.img1)
        imageIds.add(R.drawable.img2)
        imageIds.add(R.drawable.img3)
        imageIds.add(R.drawable.img4)
        imageIds.add(R.drawable.img5)

        // Initialize the card views
        cardView1 = findViewById(R.id.cardView1)
        cardView2 = findViewById(R.id.cardView2)
        cardView3 = findViewById(R.id.cardView3)
        cardView4 = findViewById(R.id.cardView4)
        cardView5 = findViewById(R.id.cardView5)
        // Set the page change listener
        viewPager.addOnPageChangeListener(CardHighlighter(this))
        // The pager adapter receives imageIds, and CardHighlighter above reacts to page changes.
        val imageAdapter=TestListState(this,imageIds,true)
        viewPager.adapter = imageAdapter
        // Auto-scroll the images
        timer = Timer()
        // TypingTimerTask runs at once and then every 6000 ms on the Timer's own background
        // thread.
        timer.schedule(TypingTimerTask(this, 0), 0, 6000)

        // Premium users see the premium card instead of the free section; its text changes only
        // when isPrepaidPlanPurchase is set.
        if(isPremiumUser){
            freeUserContainer.visibility=View.GONE
            premiumCard.visibility=View.VISIBLE
            if(sharedPrefs.getBoolean("isPrepaidPlanPurchase",false)){
                premiumTitle.text="Premium Plan : Activated"
                premiumDetail.text="All Premium Features are Accessible & You can Extend & Manage Your Plan Anytime."
            }
        }else{
            freeUserContainer.visibility=View.VISIBLE
            premiumCard.visibility=View.GONE
        }
        premiumCard.setOnClickListener(MainMenuClickListener(this, 4))

        // The adapter takes a snapshot of isPremiumUser, which is why onRestart builds a new
        // adapter after re-reading it.
        val typingAdapter = CustomizationAdapter(texts, practiceIcons, this,isPremiumUser)
        levelGrid.adapter = typingAdapter

        // Grid taps go to ListItemClickListener, which gets the activity and the int 5.
        levelGrid.onItemClickListener = ListItemClickListener(this, 5)

        charHighScoreSpeed=findViewById(R.id.characterSpeed)
        wordHighScoreSpeed=findViewById(R.id.wordSpeed)
        sentHighScoreSpeed=findViewById(R.id.senSpeed)
        charHighScoreAccuracy=findViewById(R.id.characterAccuracy)
        wordHighScoreAccuracy=findViewById(R.id.wordAccuracy)
        sentHighScoreAccuracy=findViewById(R.id.senAccuracy)

        val showAllActivity=findViewById<RelativeLayout>(R.id.showAllActivity)
        showAllActivity.setOnClickListener(MainMenuClickListener(this, 5))

        // A missing score falls back to the all-zero default, which parses to "00" speed and "00"
        // accuracy.
        val charScore = sharedPrefs.getString("highScoreCharacter", "00 CPM with 00% Accuracy") as String
        charHighScoreSpeed.text = parseSpeed(charScore)
        val charAccuracy = parseAccuracy(charScore) + "%\nAccuracy"
        charHighScoreAccuracy.text = charAccuracy

        val wordScore = sharedPrefs.getString("highScoreWord", "00 WPM with 00% Accuracy") as String
        wordHighScoreSpeed.text = parseSpeed(wordScore)
        val wordAccuracy = parseAccuracy(wordScore) + "%\nAccuracy"
        wordHighScoreAccuracy.text = wordAccuracy

        val sentScore = sharedPrefs.getString("highScoreSent", "00 WPM with 00% Accuracy") as String
        sentHighScoreSpeed.text = parseSpeed(sentScore)
        val sentAccuracy = parseAccuracy(sentScore) + "%\nAccuracy"
        sentHighScoreAccuracy.text = sentAccuracy

        // Settings object created with false; it is held in the public field for other code that
        // gets this activity.
        settings = TypingSettings(false)

        characterTestListView = findViewById(R.id.characterTestList)
        // Each list view is bound before its loader runs, since the loaders assign the adapter
        // through the nullable view fields.
        loadCharacterTests()

        wordTestListView = findViewById(R.id.wordTestList)
        loadWordTests()

        sentenceTestListView = findViewById(R.id.sentenceTestList)
        loadSentenceTests()

        // On API 33+ the notification permission is requested from the second fresh launch onward,
        // and only while a network is present.
        if(isNetworkAvailable() && appOpenCount>1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Requesting the permission
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        102
                    )
                }
            }
        }
        // The practice-reminder series starts over from its first step on every create, while
        // the remote isNotificationActivate flag allows reminders.
        if (AdManager.isNotificationActivate) {
            // Stores 1 as the alarm's request code and uses 1 for the PendingIntent; an alarm set
            // with an equal PendingIntent replaces any earlier one, about 21600000 ms (six hours)
            // from now.
            getSharedPreferences("NotificationUnit", MODE_PRIVATE).edit().putInt("ALARM_PI_REQ_CODE", 1).apply()
            val reminderIntent = PendingIntent.getBroadcast(this, 1,
                Intent(this, NotificationBroadcast::class.java), PendingIntent.FLAG_IMMUTABLE)
            val alarm = getSystemService(ALARM_SERVICE) as AlarmManager
            alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 21600000L, reminderIntent)
        }
        // Three channels with default importance and vibration. Creating a channel whose id
        // already exists does not add a duplicate, so this can run on every create.
        val p1Channel = NotificationChannel(
            "Channel_Id_Not_6000",
            "Practice Reminder",
            NotificationManager.IMPORTANCE_DEFAULT)
        p1Channel.description = "Notify Do Typing Practices on Time"
        p1Channel.enableVibration(true)
        val t1Channel = NotificationChannel(
            "Channel_Id_Not_6301",
            "Give Tests Notification",
            NotificationManager.IMPORTANCE_DEFAULT)
        t1Channel.description = "Notify Give Typing Tests on Time"
        t1Channel.enableVibration(true)
        val d1Channel = NotificationChannel(
            "Channel_Id_Not_6355",
            "Default Notification",
            NotificationManager.IMPORTANCE_DEFAULT)
        d1Channel.description = "Notify Important Notification"
        d1Channel.enableVibration(true)
        val notificationManager =
            getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(p1Channel)
        notificationManager.createNotificationChannel(t1Channel)
        notificationManager.createNotificationChannel(d1Channel)
        // A launch whose intent carries isClickNotification=true raises NotificationClickCount in
        // NotificationUnit by one.
        val extras = intent.extras
        extras?.let {
            if (it.getBoolean("isClickNotification")) {
                val notificationSharedPrefs =
                    this.getSharedPreferences("NotificationUnit", MODE_PRIVATE)
                val count = notificationSharedPrefs.getInt("NotificationClickCount", 0)
                val editor = notificationSharedPrefs.edit()
                editor.putInt("NotificationClickCount", count + 1)
                editor.apply()
            }
        }

        // Passing false lets updateUserProfile start the throttled Firestore read of the signed-in
        // user's document.
        updateUserProfile(firebaseAuth.currentUser,false)
        // Back first closes an open drawer; only when the drawer is closed does it finish the
        // activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    finish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client may be null if no billing setup ran during this instance.
        billingClient?.endConnection()
    }

    /**
     * Runs when the activity comes back after being stopped, which refreshes scores, premium
     * layout and prompts changed by other screens.
     */
    override fun onRestart() {
        super.onRestart()
        val sharedPrefs = this.getSharedPreferences("User_Details", MODE_PRIVATE)
        val charScore = sharedPrefs.getString("highScoreCharacter", "00 CPM with 00% Accuracy") as String
        charHighScoreSpeed.text = parseSpeed(charScore)
        val charAccuracy = parseAccuracy(charScore) + "%\nAccuracy"
        charHighScoreAccuracy.text = charAccuracy

        val wordScore = sharedPrefs.getString("highScoreWord", "00 WPM with 00% Accuracy") as String
        wordHighScoreSpeed.text = parseSpeed(wordScore)
        val wordAccuracy = parseAccuracy(wordScore) + "%\nAccuracy"
        wordHighScoreAccuracy.text = wordAccuracy

        val sentScore = sharedPrefs.getString("highScoreSent", "00 WPM with 00% Accuracy") as String
        sentHighScoreSpeed.text = parseSpeed(sentScore)
        val sentAccuracy = parseAccuracy(sentScore) + "%\nAccuracy"
        sentHighScoreAccuracy.text = sentAccuracy

        // Premium state is read again because a purchase may have been recorded while this screen
        // was stopped.
        isPremiumUser=sharedPrefs.getBoolean("isPremiumUser",false)
        reviewShowCount= sharedPrefs.getInt("ReviewShowCount",0)

        if(isPremiumUser){
            freeUserContainer.visibility=View.GONE
            // Premium users no longer see the free section, so the pager timer is stopped.
            timer.cancel()
            levelGrid.adapter=CustomizationAdapter(texts, practiceIcons, this,isPremiumUser)
            premiumCard.visibility=View.VISIBLE
            if(sharedPrefs.getBoolean("isPrepaidPlanPurchase",false)){
                premiumTitle.text="Premium Plan : Activated"
                premiumDetail.text="All Premium Features are Accessible & You can Extend & Manage Your Plan Anytime."
            }

        }else{
            freeUserContainer.visibility=View.VISIBLE
            levelGrid.adapter=CustomizationAdapter(texts, practiceIcons, this,isPremiumUser)
            premiumCard.visibility=View.GONE
        }
        // afterAskReview holds a deadline. Once it has passed and no review was given, the
        // deadline is cleared and isShowReviewDialog reset, so the review dialog may appear again.
        if(sharedPrefs.getLong("afterAskReview", -1L)!=-1L &&
            !sharedPrefs.getBoolean("isGiveReview",false) &&
            sharedPrefs.getLong("afterAskReview", -1L)<System.currentTimeMillis()){
                val editor=sharedPrefs.edit()
                editor.putLong("afterAskReview", -1L)
                editor.putBoolean("isShowReviewDialog",false)
                editor.apply()
        }
        // Same deadline pattern for the app-info dialog, applied only to free users.
        if(sharedPrefs.getLong("afterShowAppInfo", -1L)!=-1L &&
            !sharedPrefs.getBoolean("isPremiumUser",false) &&
            sharedPrefs.getLong("afterShowAppInfo", -1L)<System.currentTimeMillis()){
                val editor=sharedPrefs.edit()
                editor.putLong("afterShowAppInfo", -1L)
                editor.putBoolean("isShowAppInfoDialog",false)
                editor.apply()
            }

        // Only the list of the test type last used is rebuilt, so new scores and unlocks show, and
        // its scroll position is restored afterwards.
        when(lastTestType){
            "Character" -> {
                loadCharacterTests()
                characterTestListView?.onRestoreInstanceState(characterListState)
                val characterSharedPrefs = this.getSharedPreferences("Character_tests", MODE_PRIVATE)
                val testOpenLock=characterSharedPrefs.getBoolean("charLevelOpenLock2",false)
                // The character review prompt fires when level 2 is unlocked but level 3 is not,
                // the app-info dialog has already shown, and no review has been given or shown.
                if(isNetworkAvailable() && testOpenLock &&
                    !sharedPrefs.getBoolean("isGiveReview", false) &&
                    !sharedPrefs.getBoolean("isShowReviewDialog", false) &&
                    sharedPrefs.getBoolean("isShowAppInfoDialog", false) &&
                    !characterSharedPrefs.getBoolean("charLevelOpenLock3",false)
                    ){
                        showReviewDialog(1,"Char")
                }
            }
            "Word" -> {
                loadWordTests()
                wordTestListView?.onRestoreInstanceState(wordListState)
                val wordSharedPrefs = this.getSharedPreferences("Word_tests", MODE_PRIVATE)
                val testOpenLock=wordSharedPrefs.getBoolean("wordLevelOpenLock3",false)
                // For words the window is level 3 unlocked and level 4 still locked, with the same
                // review and app-info conditions.
                if(isNetworkAvailable() && testOpenLock &&
                    !sharedPrefs.getBoolean("isGiveReview", false) &&
                    !sharedPrefs.getBoolean("isShowReviewDialog", false) &&
                    sharedPrefs.getBoolean("isShowAppInfoDialog", false) &&
                    !wordSharedPrefs.getBoolean("wordLevelOpenLock4",false)
                ){
                        showReviewDialog(2,"Word")
                }
            }
            "Sentence" -> {
                loadSentenceTests()
                sentenceTestListView?.onRestoreInstanceState(sentenceListState)
                val sentenceSharedPrefs = this.getSharedPreferences("Sentence_tests", MODE_PRIVATE)
                val testOpenLock=sentenceSharedPrefs.getBoolean("sentenceLevelOpenLock4",false)
                // For sentences the window is level 4 unlocked and level 5 still locked.
                if(isNetworkAvailable() && testOpenLock &&
                    !sharedPrefs.getBoolean("isGiveReview", false) &&
                    !sharedPrefs.getBoolean("isShowReviewDialog", false) &&
                    sharedPrefs.getBoolean("isShowAppInfoDialog", false) &&
                    !sentenceSharedPrefs.getBoolean("sentenceLevelOpenLock5",false)
                ){
                        showReviewDialog(3,"Sent")
                }
            }
        }
        // The increment is saved before the threshold checks below, which all compare against the
        // new value.
        reviewShowCount++
        var editor=sharedPrefs.edit()
        editor.putInt("ReviewShowCount",reviewShowCount)
        editor.apply()
        val isAlreadyGiveReview=sharedPrefs.getBoolean("isGiveReview", false)
        // The general review dialog needs at least 15 restarts, network, no review given or shown,
        // and the app-info dialog already shown.
        if(isNetworkAvailable() && reviewShowCount>=15 && !isAlreadyGiveReview &&
            !sharedPrefs.getBoolean("isShowReviewDialog",false) &&
            sharedPrefs.getBoolean("isShowAppInfoDialog",false)){
                showReviewDialog(0,"None")
        }

        if ( !isPremiumUser) {
            // The banner is loaded only for free users below 5 ad clicks from the second restart
            // onward; premium users get the container hidden.
            if(adClickCount<5 && reviewShowCount>=2) {
                loadBannerAd()
            }
        }else{
            adContainer.visibility=View.GONE
        }

        // A new interstitial load starts only when none is loaded and none is loading, which stops
        // duplicate requests.
        if(adClickCount<5 && reviewShowCount>=5 && !isPremiumUser && AdManager.interstitialAd==null
            && !AdManager.interstitialLoading){
            AdManager.loadInterstitialAd(this@MainActivity)
        }

        // The condition is true when the app-info dialog was shown or when reviewShowCount is
        // below 2; with a count of 2 or more and the dialog not yet shown, no permission is asked.
        if(isNetworkAvailable() &&
            (sharedPrefs.getBoolean("isShowAppInfoDialog", false) ||
            (reviewShowCount<2 && !sharedPrefs.getBoolean("isShowAppInfoDialog", false)))
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Requesting the permission
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        102
                    )
                }
            }
        }

        // The app-info dialog shows once for free users from the second restart; the flag set
        // after show keeps it from repeating until the afterShowAppInfo deadline clears it.
        if(reviewShowCount>=2 && !isPremiumUser && !sharedPrefs.getBoolean("isShowAppInfoDialog",false)) {
            val appInfo = Dialog(this)
            appInfo.requestWindowFeature(Window.FEATURE_NO_TITLE)
            appInfo.setContentView(R.layout.show_about_app_dialog)
            appInfo.setCancelable(false)
            appInfo.setCanceledOnTouchOutside(false)
            appInfo.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val userData=this.getSharedPreferences("User_Details",MODE_PRIVATE)
            // The interval counter is raised in memory and passed to both dismiss listeners; it is
            // saved only if show() succeeds.
            var intervalShowAppInfoDlg=userData.getInt("intervalShowAppInfoDlg",0)
            intervalShowAppInfoDlg+=1
            val appInfoNotNowBtn = appInfo.findViewById<Button>(R.id.search_notNow_btn)
            appInfoNotNowBtn.setOnClickListener(PremiumPromptClickListener(this, appInfo, userData, intervalShowAppInfoDlg))
            val openSearch = appInfo.findViewById<Button>(R.id.search_open_btn)
            openSearch.setOnClickListener(MainMenuClickListener(this, 6))
            val appInfoCloseBtn = appInfo.findViewById<ImageView>(R.id.search_close_btn)
            appInfoCloseBtn.setOnClickListener(AdPromptClickListener(appInfo, userData, intervalShowAppInfoDlg, 0))
            // If show() throws, the exception is swallowed and neither the flag nor the counter is
            // saved, so the dialog is tried again on a later restart.
            try {
                appInfo.show()
                val editor=userData.edit()
                editor.putBoolean("isShowAppInfoDialog",true)
                editor.putInt("intervalShowAppInfoDlg",intervalShowAppInfoDlg)
                editor.apply()
            }catch (_: Exception){}

        }

        // A stored request flag makes this restart start a billing client with PlanStatusListener
        // to check the plan.
        if(sharedPrefs.getBoolean("isRequiredCheckPlanStatusOnReStart", false)){
            setupBillingClient()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt returns 0 for a missing key; onSaveInstanceState always writes all three keys, so
        // the saved values, -1 included, come back.
        pendingCharTestIndex=savedInstanceState.getInt("onWatchOpenTestChar")
        pendingWordTestIndex=savedInstanceState.getInt("onWatchOpenTestWord")
        pendingSentTestIndex=savedInstanceState.getInt("onWatchOpenTestSent")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("onWatchOpenTestChar",pendingCharTestIndex)
        outState.putInt("onWatchOpenTestWord",pendingWordTestIndex)
        outState.putInt("onWatchOpenTestSent",pendingSentTestIndex)
    }

    override fun onStart() {
        // A new NetworkMonitor is created on every start, before super.onStart(). onStop depends
        // on this, since every onStop follows an onStart.
        appOpenAdHelper= NetworkMonitor(this@MainActivity)
        if (!isPremiumUser) {
            if(!appOpenAdHelper.monitoring) {
                appOpenAdHelper.startMonitoring()
                appOpenAdHelper.currentActivity = this
            }
        }
        super.onStart()
    }

    /**
     * The monitor is stopped before super.onStop(), and only when it was started, which happens
     * only for free users.
     */
    override fun onStop() {
        appOpenAdHelper.run {
            if (monitoring) {
                stopMonitoring()
            }
        }
        // These values are saved on every stop so they persist after the activity is gone.
        val notificationSharedPrefs= this.getSharedPreferences("NotificationUnit",MODE_PRIVATE)
        val edit=notificationSharedPrefs.edit()
        edit.putString("previousPractice",previousPractice)
        edit.putString("previousTest",previousTest)
        edit.putInt("testLevelNo",testLevelNo)
        edit.apply()
        super.onStop()
    }

    /**
     * Called from onCreate when UMP already allows ads; because of adLoadInProgress, at most one
     * run of the body happens while the flag stays set.
     */
    fun requestAdsIfConsented() {
        if (adLoadInProgress.getAndSet(true)) return

        // Without final consent the work goes to MainStartupTask on a new thread; with consent it
        // loads on the caller's thread, but only when a network is present.
        if (consentStatusText != "NotRequired" && consentStatusText != "Obtained") {
            Thread(MainStartupTask(this, 3)).start()
        } else if (isNetworkAvailable()) {
            loadAdsIfEligible()
        }
    }

    /**
     * Returns true when the active network has Wi-Fi, cellular, Ethernet or Bluetooth transport;
     * it does not check that the network actually reaches the internet.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    /**
     * Premium users load nothing. For free users the saved click count is refreshed first, because
     * all ad limits below depend on it.
     */
    fun loadAdsIfEligible() {
        if (!isPremiumUser) {
            val appClickPrefs = this.getSharedPreferences("AdClickCounter", MODE_PRIVATE)
            adClickCount = appClickPrefs.getInt("adClickCount", 0)
            val editor=appClickPrefs.edit()
            // A missing ExpireTime reads as -1, which is always in the past, so the count is reset
            // to 0 until an expiry time is stored.
            if (appClickPrefs.getLong("ExpireTime", -1L) < System.currentTimeMillis()) {
                editor.putInt("adClickCount", 0)
                editor.apply()
                adClickCount = appClickPrefs.getInt("adClickCount", 0)
            }
            if(adClickCount<5 && reviewShowCount>=2)  loadBannerAd()

            if(adClickCount<5 && reviewShowCount>=5 && AdManager.interstitialAd==null
                && !AdManager.interstitialLoading){
                AdManager.loadInterstitialAd(this)
            }
            // Landscape loads the second rewarded ad through loadRewardedAd, used by
            // showAdForTestAlt; portrait loads the rewarded interstitial used by showAdForTest.
            // Each load needs fewer than 6 clicks and no ad already loaded or loading.
            if(resources.configuration.orientation== Configuration.ORIENTATION_LANDSCAPE) {
                if(adClickCount<6 && AdManager.rewardedInterstitialAdSecond == null &&
                    !AdManager.rewardedInterstitialLoadingSecond) {
                    AdManager.loadRewardedAd(this)
                }
            }else {
                if(adClickCount<6 && AdManager.rewardedInterstitialAd == null &&
                    !AdManager.rewardedInterstitialLoading) {
                    AdManager.loadRewardedInterstitialAd(this)
                }
            }
        }
    }
    fun loadBannerAd(){

        // A retry time already in the past is cleared here, so the load check further down sees
        // -1.
        if(adRetryTime<System.currentTimeMillis()){
            adRetryTime=-1L
        }
        // No banner is built when the configured unit id ends with "0000".
        if(!AdManager.appOpenAdUnitId.endsWith("0000")) {
            val adView = AdView(this@MainActivity)
            val display = this.resources.displayMetrics
            val adWidthPixels: Int = display.widthPixels
            val density = display.density
            // The width is turned from pixels into dp and capped at 950; for example 1080 px at
            // density 2.75 gives 392 dp.
            val adWidth = (adWidthPixels / density).toInt()
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this@MainActivity, min(950, adWidth)))
            adView.setAdUnitId(AdManager.appOpenAdUnitId)
            // A retry time still in the future skips the request, so the AdView is built but never
            // loaded.
            if(adRetryTime==-1L) {
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.adListener = BannerAdListener(this, adView)
            }
        }
    }

    /**
     * The level argument is used only in the Word and Sentence messages; Char and other types get
     * fixed text.
     */
    fun showReviewDialog(level:Int,type:String){
        reviewDialog = Dialog(this)
        reviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reviewDialog.setContentView(R.layout.show_give_review_dialog)
        reviewDialog.setCancelable(false)
        reviewDialog.setCanceledOnTouchOutside(false)
        val widow= reviewDialog.window
        // Landscape wraps the dialog to its content; portrait stretches it to the screen width.
        if(resources.configuration.orientation== Configuration.ORIENTATION_LANDSCAPE){
            widow?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }else{
            widow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val tittle=when(type){
            "Char" -> "Enjoying this Typing app?"
            "Word" -> "Leave us a quick review!"
            "Sent" -> "Leave us a Quick Review!"
            else ->  "Enjoying the app?"
        }
        val reviewTitle = reviewDialog.findViewById<TextView>(R.id.review_title)
        reviewTitle.text = tittle
        // Set the message as per the context
        val message2 = reviewDialog.findViewById<TextView>(R.id.review_message)
        // type is first mapped to 0, 1, 2 or -1 and then to the message, so "Char" gets the
        // general feedback text.
        when(when(type){
            "Char" -> 0
            "Word" -> 1
            "Sent" -> 2
            else -> -1
        }){

            0 ->{
                message2.text = "We'd love to hear what you think! We use your feedback to make the app even better for you!"
            }
            1 -> {
                message2.text ="You just reached Word Level ${level} Test, tell us how you're liking the app so far!"
            }
            2 -> {
                message2.text ="You completed Sentence Level ${level} Test, tell us how you're liking the app so far!"
            }
            else -> {
                message2.text = "Your review helps us to improve the app! Do you have a moment to rate this app?"
            }
        }
        // All three buttons get a ReviewClickListener sharing User_Details, told apart by the int
        // 0, 1 or 2.
        val userData=this.getSharedPreferences("User_Details",MODE_PRIVATE)
        val later = reviewDialog.findViewById<Button>(R.id.review_later_button)
        later.setOnClickListener(ReviewClickListener(this, userData, 0))

        val yes = reviewDialog.findViewById<Button>(R.id.review_yes_button)
        yes.setOnClickListener(ReviewClickListener(this, userData, 1))
        val close = reviewDialog.findViewById<ImageView>(R.id.btn_close_review_dialog)
        close.setOnClickListener(ReviewClickListener(this, userData, 2))
        // isShowReviewDialog is set only after show() succeeds; a swallowed exception leaves it
        // unset.
        try {
            reviewDialog.show()
            val editor=userData.edit()
            editor.putBoolean("isShowReviewDialog",true)
            editor.apply()
        }catch (_: Exception){}
    }

    /**
     * Expects AdManager.rewardedInterstitialAd to be loaded; it is filled on the portrait branch
     * of loadAdsIfEligible. The reward and full-screen callbacks get the test type, index and 1.
     */
    fun showAdForTest(selectedTest:Int,type:String){
        if(loadingDialog.isShowing){
            loadingDialog.dismiss()
            loadingDialog.setCancelable(true)
        }
        AdManager.rewardedInterstitialAd.show(this,LevelUnlockCallback(this,type,selectedTest,1))

        AdManager.rewardedInterstitialAd.setFullScreenContentCallback(RewardAdTask(this,type,selectedTest,1))
    }

    /**
     * Landscape counterpart using rewardedInterstitialAdSecond, with 0 passed to both callbacks
     * instead of 1.
     */
    fun showAdForTestAlt(selectedTest:Int,type:String){
        if(loadingDialog.isShowing) {
            loadingDialog.dismiss()
            loadingDialog.setCancelable(true)
        }
        AdManager.rewardedInterstitialAdSecond.show(this,LevelUnlockCallback(this,type,selectedTest,0))
        AdManager.rewardedInterstitialAdSecond.setFullScreenContentCallback(RewardAdTask(this,type,selectedTest,0))
    }

    /**
     * Builds the choice between watching an ad and buying premium for a locked test; it is stored
     * in reviewDialog, replacing any review dialog held there.
     */
    fun showPremiumAccessDialog(selectedTest:Int,type: String){
        reviewDialog = Dialog(this)
        reviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reviewDialog.setContentView(R.layout.show_access_premium_dialog)
        reviewDialog.setCancelable(false)
        reviewDialog.setCanceledOnTouchOutside(false)
        val widow= reviewDialog.window
        if(resources.configuration.orientation== Configuration.ORIENTATION_LANDSCAPE){
            widow?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }else{
            widow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val testNoTV=reviewDialog.findViewById<TextView>(R.id.selectedTest)
        // selectedTest is zero-based, so index 3 is shown as "Test No. 4".
        val testNo=if (type=="Char") "For Access Character Test No. ${selectedTest+1}"
        else if(type=="Word") "For Access Word Test No. ${selectedTest+1}"
        else "For Access Sentence Test No. ${selectedTest+1}"
        testNoTV.text=testNo

        val textDetails1=reviewDialog.findViewById<TextView>(R.id.DetailsText1)
        val testNo1=if (type=="Char") "If you want to access 4-25 Typing Tests, You have to buy Premium Or Watch an Ad for access this test."
        else if(type=="Word") "If you want to access 4-30 Typing Tests, You have to buy Premium Or Watch an Ad for access this test."
        else "If you want to access 4-36 Typing Tests, You have to buy Premium Or Watch an Ad for access this test."
        textDetails1.text=testNo1

        val detailsText = reviewDialog.findViewById<TextView>(R.id.DetailsText2)
        val spannableString = SpannableString("Know More, About Our Premium Features.")
        val clickableSpan = KnowMoreSpan(this, 0)
        // The clickable span covers characters 0..9, the words "Know More"; LinkMovementMethod is
        // needed for the span to receive taps.
        spannableString.setSpan(clickableSpan, 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        detailsText.text = spannableString
        detailsText.movementMethod = LinkMovementMethod.getInstance()

        val useAdPass = reviewDialog.findViewById<Button>(R.id.access_ad_button)
        // The ad button gets the type and index so the chosen test can be opened once the ad path
        // finishes.
        useAdPass.setOnClickListener(AdPromptClickListener(this, type, selectedTest, 1))
        val buyPremium =reviewDialog. findViewById<Button>(R.id.buy_premium_button)
        buyPremium.setOnClickListener(MainMenuClickListener(this, 7))
        val close = reviewDialog.findViewById<ImageView>(R.id.btn_close_Dialog)
        close.setOnClickListener(MainMenuClickListener(this, 8))
        try {
            reviewDialog.show()
        } catch (_: Exception) {
        }
    }

    /**
     * This uses the same builder as setupBillingClientWithListener; only the object passed to
     * startConnection differs. The new client replaces billingClient, which onDestroy ends.
     */
    fun setupBillingClient() {
        // The purchase-update listener is an empty lambda, so purchase updates sent to this client
        // are ignored; results come only through the object passed to startConnection.
        val client = BillingClient.newBuilder(this)
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient = client
        client.startConnection(PlanStatusListener(this))
    }

    /**
     * Started from updateUserProfile when the purchase-status wait has expired; the connection
     * result goes to BillingListener.
     */
    fun setupBillingClientWithListener(){
        val client = BillingClient.newBuilder(this)
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient = client
        client.startConnection(BillingListener(this))
    }
    /**
     * Builds a new list on every call, so after a test the rows show fresh scores and unlock flags
     * from Character_tests.
     */
    fun loadCharacterTests() {
        //CHARACTER Tests List View

        // Create a list to store the test data
        characterTestList = ArrayList()

        // 25 targets, one per level; level i reads targets[i - 1], so this array must keep exactly
        // as many entries as the loop has levels.
        val targets = arrayOf(
            "60 CPM 95% accuracy", "62 CPM 95% accuracy", "65 CPM 95% accuracy", "68 CPM 95% accuracy",
            "70 CPM 95% accuracy", "72 CPM 94% accuracy", "75 CPM 94% accuracy", "78 CPM 94% accuracy",
            "80 CPM 94% accuracy", "82 CPM 94% accuracy", "85 CPM 93% accuracy", "88 CPM 93% accuracy",
            "90 CPM 93% accuracy", "92 CPM 93% accuracy", "95 CPM 93% accuracy", "98 CPM 95% accuracy",
            "100 CPM 95% accuracy", "102 CPM 95% accuracy", "105 CPM 94% accuracy", "108 CPM 94% accuracy",
            "110 CPM 94% accuracy", "112 CPM 94% accuracy", "115 CPM 94% accuracy", "118 CPM 94% accuracy",
            "120 CPM 94% accuracy"
        )

        // Add test data to the list
        val characterSharedPrefs= this.getSharedPreferences("Character_tests",MODE_PRIVATE)
        // Keys are charLevel<i> for the score and charLevelOpenLock<i> for the unlock flag; level
        // 1 is unlocked by default, so a fresh install shows only level 1 open.
        for (i in 1..25) {
            val note = SettingsItem()
            note.levelNo = i.toString()
            note.title = "Character Level ${i.toString().padStart(2, '0')}"
            note.target = targets[i - 1]
            note.score = characterSharedPrefs.getString("charLevel$i", "00 CPM with 00% Accuracy") as String?
            note.isUnlocked = characterSharedPrefs.getBoolean("charLevelOpenLock$i", i==1)
            characterTestList.add(note)
        }

        // Item taps go to LevelClickListener and long presses to SkipTestLongClickListener, both
        // sharing the same preferences.
        val adapter = TestListAdapter(this, characterTestList, "Char")
        characterTestListView?.adapter = adapter
        characterTestListView?.setOnItemClickListener(LevelClickListener(this, characterSharedPrefs,
        DEFAULT_ZERO))

        characterTestListView?.setOnItemLongClickListener(SkipTestLongClickListener(this, characterSharedPrefs,
        1))
    }
    /**
     * Same pattern as loadCharacterTests over 30 levels in Word_tests; its targets array has 30
     * entries, one per level.
     */
    fun loadWordTests() {
        //Normal Tests List View

        // Create a list to store the test data
        wordTestList = ArrayList()

        val targets = arrayOf(
            "12 WPM 94% accuracy", "13 WPM 94% accuracy", "14 WPM 95% accuracy", "15 WPM 95% accuracy",
            "16 WPM 95% accuracy", "16 WPM 93% accuracy", "17 WPM 95% accuracy", "18 WPM 93% accuracy",
            "19 WPM 93% accuracy", "19 WPM 92% accuracy", "20 WPM 93% accuracy", "21 WPM 94% accuracy",
            "22 WPM 93% accuracy", "22 WPM 93% accuracy", "23 WPM 92% accuracy", "24 WPM 91% accuracy",
            "25 WPM 91% accuracy", "25 WPM 92% accuracy", "26 WPM 91% accuracy", "27 WPM 90% accuracy",
            "28 WPM 90% accuracy", "29 WPM 90% accuracy", "30 WPM 90% accuracy", "31 WPM 90% accuracy",
            "32 WPM 90% accuracy", "33 WPM 91% accuracy", "33 WPM 90% accuracy", "34 WPM 90% accuracy",
            "35 WPM 90% accuracy", "35 WPM 91% accuracy"
        )

        val wordSharedPrefs= this.getSharedPreferences("Word_tests",MODE_PRIVATE)
        // Add test data to the list
        for (i in 1..30) {
            // Scores use wordLevel<i> and unlock flags wordLevelOpenLock<i>; the default score
            // string parses to "00" in both fields.
            val note = SettingsItem()
            note.levelNo = i.toString()
            note.title = "Words Level ${i.toString().padStart(2, '0')}"
            note.target = targets[i - 1]
            note.score = wordSharedPrefs.getString("wordLevel$i", "00 CPM with 00% Accuracy") as String?
            note.isUnlocked = wordSharedPrefs.getBoolean("wordLevelOpenLock$i",i==1)
            wordTestList.add(note)
        }

        // Create the custom adapter and set it to the ListViews
        val adapter = TestListAdapter(this , wordTestList,"Word")
        wordTestListView?.adapter = adapter
        wordTestListView?.setOnItemClickListener(LevelClickListener(this, wordSharedPrefs,
            1
        ))
        wordTestListView?.setOnItemLongClickListener(SkipTestLongClickListener(this, wordSharedPrefs,
        2))
    }

    /**
     * Same pattern again over 36 levels in Sentence_tests, with 36 targets.
     */
    fun loadSentenceTests() {
        //Sentence Tests List View

        // Create a list to store the test data
        sentenceTestList = ArrayList()

        val targets = arrayOf(
            "25 WPM 93% accuracy", "26 WPM 94% accuracy", "27 WPM 94% accuracy", "28 WPM 93% accuracy",
            "29 WPM 95% accuracy", "30 WPM 95% accuracy", "31 WPM 91% accuracy", "32 WPM 94% accuracy",
            "33 WPM 94% accuracy", "34 WPM 93% accuracy", "35 WPM 93% accuracy", "36 WPM 93% accuracy",
            "37 WPM 90% accuracy", "38 WPM 93% accuracy", "39 WPM 93% accuracy", "40 WPM 91% accuracy",
            "41 WPM 92% accuracy", "42 WPM 92% accuracy", "43 WPM 90% accuracy", "44 WPM 92% accuracy",
            "45 WPM 92% accuracy", "46 WPM 90% accuracy", "47 WPM 92% accuracy", "48 WPM 91% accuracy",
            "49 WPM 90% accuracy", "50 WPM 91% accuracy", "51 WPM 90% accuracy", "52 WPM 90% accuracy",
            "53 WPM 91% accuracy", "54 WPM 91% accuracy", "55 WPM 90% accuracy", "56 WPM 91% accuracy",
            "57 WPM 91% accuracy", "58 WPM 90% accuracy", "59 WPM 90% accuracy", "60 WPM 90% accuracy"
        )

        val sentenceSharedPrefs= this.getSharedPreferences("Sentence_tests",MODE_PRIVATE)
        // Rows are collected in noteList and then copied into the new sentenceTestList; the result
        // is the same as adding them directly.
        val noteList=ArrayList<SettingsItem>()
        // Add test data to the list
        for (i in 1..36) {
            val note = SettingsItem()
            note.levelNo = (i).toString()
            note.title = "Sentences Level ${i.toString().padStart(2, '0')}"
            note.target = targets[i - 1]
            note.score = sentenceSharedPrefs.getString("sentenceLevel$i", "00 CPM with 00% Accuracy") as String?
            note.isUnlocked = sentenceSharedPrefs.getBoolean("sentenceLevelOpenLock$i",i==1)
            noteList.add(note)
        }
        sentenceTestList.addAll(noteList)
        // Create the custom adapter and set it to the ListViews
        val adapter2 = TestListAdapter(this, sentenceTestList,"Sent")
        sentenceTestListView?.adapter = adapter2
        sentenceTestListView?.setOnItemClickListener(LevelClickListener(this, sentenceSharedPrefs,
        2))
        sentenceTestListView?.setOnItemLongClickListener(SkipTestLongClickListener(this,
            sentenceSharedPrefs, 0))
    }

    /**
     * Reads every document in the user's Tests_Score_Analysis subcollection; TaskListener handles
     * the result with the type and user.
     */
    fun queryScoreAnalysis(user: FirebaseUser, type: String) {
        firestore.collection(USERS_COLLECTION).document(user.uid)
            .collection("Tests_Score_Analysis")
            .get()
            .addOnCompleteListener(TaskListener(this@MainActivity, type, user, 10))
    }

    /**
     * Copies the known keys of one result map into the preferences file named by type. Keys that
     * are absent or null are skipped, so the previous saved value stays.
     */
    fun saveScoreData(map:Map<String,Any>,type: String,isTest:Boolean){

        // Each value is cast to its expected type; a value of another type throws
        // ClassCastException.
        val situation= map["SaveScore"] as String?
        val accuracyCpm= map["Duration"] as String?
        val dateTime= map["DateTime"] as String?
        val timeInSecond= map["timeInSecond"] as Number?
        val correctWordsInt= map["correctWordsInt"] as Number?
        val wrongWordsInt= map["wrongWordsInt"] as Number?
        val backspaceCount= map["backSpaceCount"] as Number?
        val targetScore=if(isTest) map["TargetScore"] as String? else ""
        // TargetScore is read only for tests; for practice it is the empty string and is never
        // written.
        val originalString= map["OriginalString"] as String?
        val typedTotalString = map["TypedTotalString"] as String?
        val correctTypedString = map["CorrectTypedString"] as String?
        val wrongTypedString = map["WrongTypedString"] as String?
        val typeSpanHtmlString = map["typeSpanHtmlString"] as String?
        val isBackspacePressAllow = map["isBackSpacePressAllow"] as Boolean?
        val isWordHighlight = map["IsWordHighlight"] as Boolean?

        val sharedPrefs= this.getSharedPreferences(type,MODE_PRIVATE)
        // All puts go into one editor and are written together by apply().
        val editor=sharedPrefs.edit()

        situation?.let { editor.putString("SaveScore",it) }
        accuracyCpm?.let { editor.putString("Duration",it) }
        dateTime?.let { editor.putString("DateTime",it) }
        // Numbers are narrowed with toInt, so 12.7 is saved as 12, and a Long beyond the Int range
        // wraps.
        timeInSecond?.let { editor.putInt("timeInSecond",it.toInt()) }
        correctWordsInt?.let { editor.putInt("correctWordsInt",it.toInt()) }
        wrongWordsInt?.let { editor.putInt("wrongWordsInt",it.toInt()) }
        backspaceCount?.let { editor.putInt("backSpaceCount",it.toInt()) }
        if(isTest){targetScore?.let { editor.putString("TargetScore", it) }}
        originalString?.let { editor.putString("OriginalString",it) }
        typedTotalString?.let { editor.putString("TypedTotalString",it) }
        correctTypedString?.let { editor.putString("CorrectTypedString",it) }
        wrongTypedString?.let { editor.putString("WrongTypedString",it) }
        typeSpanHtmlString?.let { editor.putString("typeSpanHtmlString",it) }
        isBackspacePressAllow?.let { editor.putBoolean("isBackSpacePressAllow",it) }
        isWordHighlight?.let { editor.putBoolean("IsWordHighlight",it) }
        editor.apply()
    }

    // The device id is stored locally (writeUserDataService uploads only from the registered
    // device) and merged into the user's document.
    fun registerDevice(user: FirebaseUser, deviceId: String) {
        val editor = getSharedPreferences("User_Details", MODE_PRIVATE).edit()
        editor.putString("LatestLoginDevice", deviceId)
        editor.apply()
        // With SetOptions.merge the other fields of the document stay; the devices map gains or
        // overwrites the entry for this deviceId.
        firestore.collection(USERS_COLLECTION).document(user.uid)
            .set(mapOf("LatestLoginDevice" to deviceId, "devices" to mapOf(deviceId to deviceId)), SetOptions.merge())
    }

    // No one-time item was found, so the subscription status is checked next.
    fun onPurchaseNotFound() {
        setupBillingClient()
    }

    /**
     * Signs out of Firebase first, then clears the stored credential state.
     */
    fun clearCredentials() {
        firebaseAuth.signOut()
        val request = ClearCredentialStateRequest()
        val cancellationSignal = CancellationSignal()
        // A new single-thread executor is made on each call and passed to
        // clearCredentialStateAsync.
        val executor = Executors.newSingleThreadExecutor()
        val handler = BillingListener(this)
        // The clear runs asynchronously. BillingListener runs on the new single-thread
        // executor, not on the main thread.
        credentialManagerHelper.clearCredentialStateAsync(
            request,
            cancellationSignal,
            executor,
            handler
        )
    }

    /**
     * Fills the drawer header for a signed-in or signed-out user, may start a throttled Firestore
     * read, and then may start the throttled purchase-status check.
     */
    fun updateUserProfile(user:FirebaseUser?,calledFromLoading:Boolean){
        val sharedPrefs= this.getSharedPreferences("User_Details",MODE_PRIVATE)

        if(user!=null) {
            // Glide loads the account photo into the header image.
            Glide.with(this).load(user.photoUrl).into(profileImage)
            val name = "Welcome " + user.displayName + "!"
            userName.text =name
            userEmail.text = user.email
            navigationView.menu.findItem(R.id.nav_profile).isVisible=false
            navigationView.menu.findItem(R.id.nav_logout).isVisible=true


            // Skipped when calledFromLoading is true, so that path never starts the Firestore
            // read.
            if(!calledFromLoading) {

                 // An expired readLoginUserDataEveryTAfter is reset to -1; a future value leaves
                 // the read blocked.
                 if (sharedPrefs.getLong(
                            "readLoginUserDataEveryTAfter", -1L
                        ) != -1L && sharedPrefs.getLong(
                            "readLoginUserDataEveryTAfter", -1L
                        ) < System.currentTimeMillis()
                    ) {
                        val editor = sharedPrefs.edit()
                        editor.putLong("readLoginUserDataEveryTAfter", -1L)
                        editor.apply()
                    }

                // The user document is read only while no wait is pending; TaskListener gets the
                // ANDROID_ID and User_Details.
                if (sharedPrefs.getLong("readLoginUserDataEveryTAfter", -1L) == -1L) {

                    val android_id = Settings.Secure.getString(
                        this.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )

                    firestore.collection(USERS_COLLECTION).document(user.uid)
                        .get()
                        .addOnCompleteListener(
                            TaskListener(this@MainActivity,android_id,sharedPrefs,9))


            }
            }
        }else{
            // Signed-out state: default avatar and app text, profile entry shown and logout
            // hidden.
            profileImage.setImageResource(R.drawable.avatar1)
            userName.text ="English Typing Plus"
            userEmail.text = "Learn, Practice & Give Tests"
            navigationView.menu.findItem(R.id.nav_profile).isVisible=true
            navigationView.menu.findItem(R.id.nav_logout).isVisible=false
        }
        // The purchase check runs for signed-in and signed-out users alike, but only with a
        // network.
        if(isNetworkAvailable()) {
            if (sharedPrefs.getLong(
                    "checkCurrentPurchaseStatusAfter",
                    -1L
                ) != -1L && sharedPrefs.getLong(
                    "checkCurrentPurchaseStatusAfter",
                    -1L
                ) < System.currentTimeMillis()
            ) {
                val editor = sharedPrefs.edit()
                editor.putLong("checkCurrentPurchaseStatusAfter", -1L)
                editor.apply()
            }

            // As with the user-data read, an expired checkCurrentPurchaseStatusAfter is cleared
            // first; only -1 starts a billing client.
            if (sharedPrefs.getLong("checkCurrentPurchaseStatusAfter", -1L) == -1L) {
                setupBillingClientWithListener()
            }
        }
    }
}
