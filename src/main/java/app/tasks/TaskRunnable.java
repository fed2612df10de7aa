/*
 * A Runnable whose behaviour is chosen by an integer taskType, so one class can carry many
 * unrelated background jobs: ad request scheduling and caching, timeout and error callbacks for a
 * billing client, WebSocket sends and shutdown, preference loading, view and window updates, and
 * draining a sequential executor's queue. Each instance holds two untyped slots, payload and
 * target, and run() casts them to whatever types its taskType case expects, so the constructor
 * used and the taskType must agree. Task 4 also shares mutable state with its SequentialExecutor
 * through drainQueue() under the executor's queue lock, and toString() reports that state.
 */
package app.tasks;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.zzavv;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzbzm;
import com.google.android.gms.internal.ads.zzdny;
import com.google.android.gms.internal.ads.zzdsj;
import com.google.android.gms.internal.ads.zzgdn;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.belrirex.englishtypingplus.Splash_screen_activity;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

import timing.AdLatencyReporter;
import timing.ScheduledTask;
import requests.RequestConfig;
import wrappers.DecorViewWrapper;
import views.ViewFactory;
import views.ViewHolderSpec;
import results.WorkerResult;
import work.WorkRequest;
import remote.RemoteConfig;
import pairs.ResultPair;
import network.NetworkCallback;
import network.ReceiverHolder;
import compat.ViewCompatUtils;
import animation.AnimationState;
import completion.TaskCompletionHandle;
import executors.SequentialExecutor;
import database.ResourceKey;
import app.config.AdRequestController;
import listeners.AdUnitConfig;
import app.listeners.Logger;
import ads.AdsApplication;
import adclient.ContainerView;
import adclient.SignalDictionary;
import adclient.AdFlagsHolder;
import connectivity.NetworkHolder;
import billing.BillingCallback;
import billing.BillingClientImpl;
import billing.BillingResult;
import billing.PurchaseHistoryListener;
import billing.ProductDetailsListener;
import billing.BroadcastListener;
import billing.BillingConstants;
import websocket.ReadyCallback;
import websocket.WebSocketHolder;
import websocket.WebSocketSession;
import activities.ActivityWrapper;
import activities.ActivityHolder;
import messaging.MessageBuffer;
import messaging.MessageSink;
import adprefs.AdLogger;
import adprefs.AdSharedPreferences;
import adrequests.ConsentStatusConstants;
import adrequests.AdRequestCache;
import adrequests.AdRequestState;
import errors.AdErrorLog;
import events.EventItem;
import guards.ExecutorGuard;
import signals.CacheEditor;
import signals.ClickTracker;
import signals.AdEventHandler;
import signals.DiskCacheManager;
import signals.SignalPayload;
import signals.SignalRequest;
import consent.ConsentStatus;
import failures.WebSocketException;

// 依 taskType 分派執行的 Runnable，多種背景工作共用此類別
public final class TaskRunnable implements Runnable {
    /**
     * Input for most cases; the only field reassigned after construction, because drainQueue()
     * stores the runnable currently executing here so toString() can show it.
     */
    public Object payload;
    /**
     * Second input, usually the object acted on; for task 4 it is the SequentialExecutor whose
     * queue and state drainQueue() reads and changes.
     */
    public final Object target;
    /**
     * Selects the switch branch in run() and the format used by toString(); any value that matches
     * no listed case falls to the click-URL default branch.
     */
    public final int taskType;

    /**
     * Assigns the first argument to target and the second to payload, the reverse of the other
     * general constructor, so callers must pass arguments in this order.
     */
    public TaskRunnable(Object payload, Object target, int taskType, boolean z) {
        this.taskType = taskType;
        this.target = payload;
        this.payload = target;
    }

    /**
     * General constructor: the caller picks taskType and must supply payload and target of the
     * types that case casts to.
     */
    public TaskRunnable(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Task 0: target is the non-null holder whose manager is read in run(), and payload is the
     * request config that decides between delayed and immediate refresh.
     */
    public TaskRunnable(ConfigHolder holder, RequestConfig requestConfig) {
        this.taskType = 0;
        this.payload = requestConfig;
        Objects.requireNonNull(holder);
        this.target = holder;
    }

    /**
     * Task 1: only queue and runnable are kept, as payload and target; wrapped must be non-null
     * but is not stored.
     */
    public TaskRunnable(DecorViewWrapper wrapped, ActivityTaskQueue queue, Runnable runnable) {
        this.taskType = 1;
        this.payload = queue;
        this.target = runnable;
        Objects.requireNonNull(wrapped);
    }

    /**
     * Task 6: payload is the latency sink and target the start time from
     * SystemClock.elapsedRealtime(), used later to compute elapsed milliseconds; reporter is not
     * stored.
     */
    public TaskRunnable(AdLatencyReporter reporter, zzdsj zzdsjVar, Long l) {
        this.taskType = 6;
        this.payload = zzdsjVar;
        this.target = l;
    }

    /**
     * Task 4: payload stays null until drainQueue() begins running a queued task.
     */
    public TaskRunnable(SequentialExecutor sequentialExecutor) {
        this.taskType = 4;
        this.target = sequentialExecutor;
    }

    /**
     * Task 23: payload is the view used to repost this runnable each animation frame while the
     * behaviour's animation is running.
     */
    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.taskType = 23;
        this.target = swipeDismissBehavior;
        this.payload = view;
    }

    /**
     * Every branch returns or throws right after its own work, so one instance does exactly one
     * job per run(); tasks 4 and 23 are the only ones that loop or reschedule.
     */
    @Override
    public final void run() {
        Object result;
        String toWrite;
        String remaining;
        Object lock;
        String clickUrl;
        int i = this.taskType;
        Object targetObj = this.target;
        Object payloadObj = this.payload;
        switch (i) {
            // Clears the manager's pending request first, so a new one can be recorded while this
            // one is handled.
            case 0:
                AdManager adManager = ((ConfigHolder) targetObj).manager;
                adManager.pendingRequest = null;
                // Only request code 7777 takes the delayed path; any other code refreshes
                // immediately.
                if (((RequestConfig) payloadObj).requestCode == 7777) {
                    // The single-thread scheduler is created lazily on first need and then reused
                    // by later delayed requests.
                    if (adManager.scheduler == null) {
                        adManager.scheduler = Executors.newScheduledThreadPool(1);
                    }
                    // Schedules a ScheduledTask built from this instance, with mode 25, after the
                    // delay read from AdFlags.delayMs, in milliseconds; the refresh below is
                    // skipped on this path.
                    adManager.scheduler.schedule(new ScheduledTask(this, 25), ((Long) AdFlags.delayMs.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                adManager.refresh();
                return;
            // Prepares the queue and flushes its handler before appending, so the runnable is
            // queued behind earlier work; the pending list is created on first use.
            case 1:
                ActivityTaskQueue activityTaskQueue = (ActivityTaskQueue) payloadObj;
                activityTaskQueue.prepare();
                activityTaskQueue.getHandler().flush();
                if (activityTaskQueue.pendingTasks == null) {
                    activityTaskQueue.pendingTasks = new ArrayList();
                }
                activityTaskQueue.pendingTasks.add((Runnable) targetObj);
                activityTaskQueue.notifyTasks();
                return;
            // Logs that the last upload request was processed, then finishes the job with the
            // JobParameters held in target.
            case 2:
                DecorViewWrapper decorViewWrapper = (DecorViewWrapper) payloadObj;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobServiceHelper) ((Service) decorViewWrapper.owner)).finishJob((JobParameters) targetObj);
                return;
            case 3:
                // The try/finally marks the handle complete even if the wrapped runnable throws,
                // so anything waiting on it is released; the exception still propagates.
                TaskCompletionHandle taskCompletionHandle = (TaskCompletionHandle) payloadObj;
                try {
                    ((Runnable) targetObj).run();
                    return;
                } finally {
                    taskCompletionHandle.complete();
                }
            // A RuntimeException from a queued task is caught and logged inside drainQueue(); only
            // an Error reaches this catch.
            case 4:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // Before rethrowing the Error, state is set to 1 (IDLE in toString) under the
                    // queue lock, so the executor is not left marked RUNNING with no worker
                    // draining it.
                    synchronized (((SequentialExecutor) targetObj).queue) {
                        ((SequentialExecutor) targetObj).state = 1;
                        throw e;
                    }
                }
            // Loads ads for the request from one of two caches, chosen by consent, and hands the
            // list to the controller.
            case 5:
                AdRequestController adRequestController = ((ResourceKey) targetObj).ref;
                adRequestController.getClass();
                AdRequestState adRequestState = (AdRequestState) payloadObj;
                // A null consent status, or any status other than RESERVED, uses the personalized
                // cache; only RESERVED switches to the non-personalized one.
                ConsentStatus consentStatus = adRequestState.options.consent.getConsentStatus();
                if (consentStatus == null || !consentStatus.equals(ConsentStatusConstants.RESERVED)) {
                    AdRequestCache adRequestCache = (AdRequestCache) adRequestController.personalizedCache;
                    adRequestCache.getClass();
                    ContentFetchTask contentFetchTask = new ContentFetchTask(6, adRequestCache, adRequestState);
                    result = adRequestCache.cacheLoader.load(contentFetchTask);
                } else {
                    AdRequestCache adRequestCache2 = (AdRequestCache) adRequestController.nonPersonalizedCache;
                    adRequestCache2.getClass();
                    ContentFetchTask contentFetchTask2 = new ContentFetchTask(6, adRequestCache2, adRequestState);
                    result = adRequestCache2.cacheLoader.load(contentFetchTask2);
                }
                // The cache loader's result is cast to a List, so whatever load() returns for a
                // ContentFetchTask must be a List.
                adRequestController.store((List) result);
                return;
            // Reports the time since the stored start under the key "cld_r"; for example a start
            // of 1000 and a current elapsedRealtime of 1250 reports 250 ms.
            case 6:
                AdsApplication.instance.clock.getClass();
                AdLatencyReporter.report((zzdsj) payloadObj, "cld_r", SystemClock.elapsedRealtime() - ((Long) targetObj).longValue());
                return;
            // Rethrows on the running thread with payload as the message and target as the cause.
            case 7:
                throw new RuntimeException((String) payloadObj, (Throwable) targetObj);
            // Under the worker's lock w, flag x picks which of y's two calls is made; holding the
            // lock keeps x from changing between the check and the call.
            case 8:
                synchronized (((ConstraintTrackingWorker) targetObj).w) {
                    if (((ConstraintTrackingWorker) targetObj).x) {
                        ((ConstraintTrackingWorker) targetObj).y.i(new WorkerResult());
                    } else {
                        ((ConstraintTrackingWorker) targetObj).y.k((WorkRequest) payloadObj);
                    }
                }
                return;
            // Builds a view from the spec in target and appends it to the container.
            case 9:
                ((ContainerView) payloadObj).container.addView((View) ViewFactory.create((ViewHolderSpec) targetObj));
                return;
            // Tasks 10 and 11 undo network monitoring: 10 unregisters a connectivity callback, 11
            // a broadcast receiver registered on the held context.
            case 10:
                ((NetworkHolder) targetObj).connectivityManager.unregisterNetworkCallback((NetworkCallback) payloadObj);
                return;
            case 11:
                ((NetworkHolder) targetObj).context.unregisterReceiver((ReceiverHolder) payloadObj);
                return;
            // Timeout path: logs event code 3 with ASYNC_TIMEOUT, then gives the callback that
            // same timeout result.
            case 12:
                ((BillingClientImpl) payloadObj).logEvent(3, zzie.EXECUTE_ASYNC_TIMEOUT, BillingConstants.ASYNC_TIMEOUT);
                ((BillingCallback) targetObj).onResult(BillingConstants.ASYNC_TIMEOUT);
                return;
            // Forwards the billing result to the listener in the broadcast holder with no
            // purchases; if no listener is set it only logs a warning.
            case 13:
                BillingClientImpl billingClientImpl = (BillingClientImpl) payloadObj;
                BillingResult billingResult = (BillingResult) targetObj;
                if (((BroadcastListener) billingClientImpl.holder.listener) != null) {
                    ((BroadcastListener) billingClientImpl.holder.listener).onResult(billingResult, null);
                    return;
                } else {
                    zzc.zzn("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            // isDone() is also true after cancellation, so a finished or cancelled future returns
            // here and the fallback runnable does not run.
            case 14:
                Future future = (Future) payloadObj;
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                // cancel(true) interrupts the worker if it has started; the fallback runnable in
                // target then runs only when it is non-null.
                future.cancel(true);
                zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
                Runnable runnable = (Runnable) targetObj;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // Timeout path for purchase history: logs event code 7 and gives the listener a pair
            // of empty lists, so it gets a result instead of waiting.
            case 15:
                ((BillingClientImpl) payloadObj).logEvent(7, zzie.EXECUTE_ASYNC_TIMEOUT, BillingConstants.ASYNC_TIMEOUT);
                ResultPair resultPair = new ResultPair(zzbt.zzk(), zzbt.zzk());
                ((PurchaseHistoryListener) targetObj).onPurchaseHistory(resultPair);
                return;
            // Timeout path for product details: logs event code 9 and gives the listener
            // ASYNC_TIMEOUT with an empty list.
            case 16:
                ((BillingClientImpl) payloadObj).logEvent(9, zzie.EXECUTE_ASYNC_TIMEOUT, BillingConstants.ASYNC_TIMEOUT);
                zzbt emptyList = zzbt.zzk();
                ((ProductDetailsListener) targetObj).onProductDetails(BillingConstants.ASYNC_TIMEOUT, emptyList);
                return;
            // Any Throwable from the setup-finished callback is logged and swallowed, so a failing
            // listener cannot break the thread that reports setup.
            case 17:
                RemoteConfig remoteConfig = (RemoteConfig) payloadObj;
                BillingResult billingResult2 = (BillingResult) targetObj;
                try {
                    ((BillingClientImpl) remoteConfig.client).setupListener.onSetupFinished(billingResult2);
                    return;
                } catch (Throwable th) {
                    zzc.zzo("BillingClient", "Exception calling onBillingSetupFinished.", th);
                    return;
                }
            // Sends a message on the held session; if the session is already closed the message is
            // dropped without a log.
            case 18:
                WebSocketSession webSocketSession = (WebSocketSession) ((WebSocketHolder) targetObj).inner;
                if (!webSocketSession.closed) {
                    webSocketSession.connect();
                    MessageSink messageSink = webSocketSession.sink;
                    // With a sink present every message is sent as is, numeric or not; the length
                    // and number checks below apply only when no sink exists.
                    if (messageSink != null) {
                        webSocketSession.send((String) payloadObj);
                        return;
                    }
                    String str = (String) payloadObj;
                    // 長度不超過 6 且可解析為整數的訊息視為分段數量，不再傳送
                    if (str.length() <= 6) {
                        try {
                            int parseInt = Integer.parseInt(str);
                            // A numeric value of zero or less is neither sent nor used as a
                            // status: "3" sets status 3 and sends nothing, while "0" or "-2" leave
                            // status unchanged and send nothing.
                            if (parseInt > 0) {
                                webSocketSession.setStatus(parseInt);
                            }
                            remaining = null;
                        } catch (NumberFormatException ignored) {
                            // Text of at most six characters that is not an integer, such as
                            // "hello", sets status 1 and is sent unchanged.
                            webSocketSession.setStatus(1);
                            remaining = str;
                        }
                    } else {
                        // Any message longer than six characters, digits or not, such as
                        // "1234567", sets status 1 and is sent.
                        webSocketSession.setStatus(1);
                        remaining = str;
                    }
                    if (remaining != null) {
                        webSocketSession.send(remaining);
                        return;
                    }
                    return;
                }
                return;
            // A WebSocketException caused by EOFException is logged as a normal end of stream with
            // no exception attached; any other cause is logged as an error with the exception.
            case 19:
                WebSocketException webSocketException = (WebSocketException) payloadObj;
                if (webSocketException.getCause() != null && (webSocketException.getCause() instanceof EOFException)) {
                    ((WebSocketSession) ((WebSocketHolder) targetObj).inner).logger.log(null, "WebSocket reached EOF.");
                } else {
                    ((WebSocketSession) ((WebSocketHolder) targetObj).inner).logger.log(webSocketException, "WebSocket error.");
                }
                // The session is closed quietly in both cases, so every error ends the connection.
                WebSocketSession.closeQuietly((WebSocketSession) ((WebSocketHolder) targetObj).inner);
                return;
            // Sets the held activity's window background to the bitmap drawable in target.
            case 20:
                ((ActivityHolder) ((ActivityWrapper) payloadObj).holder).activity.getWindow().setBackgroundDrawable((BitmapDrawable) targetObj);
                return;
            // Clears the buffer's pending reference before running the callback, so the callback
            // sees no pending entry.
            case 21:
                ((MessageBuffer) targetObj).pending = null;
                ((ReadyCallback) payloadObj).run();
                return;
            // Opens the preferences file and loads every stored setting into the manager's fields;
            // the whole load runs under the manager's lock so readers never see a partly filled
            // state.
            case 22:
                AdSharedPreferences adSharedPreferences = (AdSharedPreferences) payloadObj;
                SharedPreferences sharedPreferences = ((Context) targetObj).getSharedPreferences("admob", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                try {
                    lock = adSharedPreferences.lock;
                    // Each read passes the field's current value as the default, so a key missing
                    // from the file keeps the value already in memory.
                    synchronized (lock) {
                        adSharedPreferences.prefs = sharedPreferences;
                        adSharedPreferences.editor = edit;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        adSharedPreferences.useHttps = adSharedPreferences.prefs.getBoolean("use_https", adSharedPreferences.useHttps);
                        adSharedPreferences.contentUrlOptedOut = adSharedPreferences.prefs.getBoolean("content_url_opted_out", adSharedPreferences.contentUrlOptedOut);
                        adSharedPreferences.contentUrlHashes = adSharedPreferences.prefs.getString("content_url_hashes", adSharedPreferences.contentUrlHashes);
                        adSharedPreferences.gadIdless = adSharedPreferences.prefs.getBoolean("gad_idless", adSharedPreferences.gadIdless);
                        adSharedPreferences.contentVerticalOptedOut = adSharedPreferences.prefs.getBoolean("content_vertical_opted_out", adSharedPreferences.contentVerticalOptedOut);
                        adSharedPreferences.contentVerticalHashes = adSharedPreferences.prefs.getString("content_vertical_hashes", adSharedPreferences.contentVerticalHashes);
                        adSharedPreferences.versionCode = adSharedPreferences.prefs.getInt("version_code", adSharedPreferences.versionCode);
                        // When both flags are on, stored app settings are ignored and replaced
                        // with empty settings and a zero update time; otherwise the JSON and
                        // last-update time are read from the file.
                        if (((Boolean) zzbew.zzg.zze()).booleanValue() && AdFlagsHolder.instance.flags.zze()) {
                            adSharedPreferences.appSettings = new zzbzm("", 0L);
                        } else {
                            adSharedPreferences.appSettings = new zzbzm(adSharedPreferences.prefs.getString("app_settings_json", adSharedPreferences.appSettings.zzc()), adSharedPreferences.prefs.getLong("app_settings_last_update_ms", adSharedPreferences.appSettings.zza()));
                        }
                        adSharedPreferences.lastBackgroundTimeMs = adSharedPreferences.prefs.getLong("app_last_background_time_ms", adSharedPreferences.lastBackgroundTimeMs);
                        adSharedPreferences.requestInSessionCount = adSharedPreferences.prefs.getInt("request_in_session_count", adSharedPreferences.requestInSessionCount);
                        adSharedPreferences.firstAdReqTimeMs = adSharedPreferences.prefs.getLong("first_ad_req_time_ms", adSharedPreferences.firstAdReqTimeMs);
                        adSharedPreferences.neverPoolSlots = adSharedPreferences.prefs.getStringSet("never_pool_slots", adSharedPreferences.neverPoolSlots);
                        adSharedPreferences.displayCutout = adSharedPreferences.prefs.getString("display_cutout", adSharedPreferences.displayCutout);
                        adSharedPreferences.appMeasurementNpa = adSharedPreferences.prefs.getInt("app_measurement_npa", adSharedPreferences.appMeasurementNpa);
                        adSharedPreferences.sdAppMeasureNpa = adSharedPreferences.prefs.getInt("sd_app_measure_npa", adSharedPreferences.sdAppMeasureNpa);
                        adSharedPreferences.sdAppMeasureNpaTs = adSharedPreferences.prefs.getLong("sd_app_measure_npa_ts", adSharedPreferences.sdAppMeasureNpaTs);
                        adSharedPreferences.inspectorInfo = adSharedPreferences.prefs.getString("inspector_info", adSharedPreferences.inspectorInfo);
                        adSharedPreferences.linkedDevice = adSharedPreferences.prefs.getBoolean("linked_device", adSharedPreferences.linkedDevice);
                        adSharedPreferences.linkedAdUnit = adSharedPreferences.prefs.getString("linked_ad_unit", adSharedPreferences.linkedAdUnit);
                        adSharedPreferences.inspectorUiStorage = adSharedPreferences.prefs.getString("inspector_ui_storage", adSharedPreferences.inspectorUiStorage);
                        adSharedPreferences.tcString = adSharedPreferences.prefs.getString("IABTCF_TCString", adSharedPreferences.tcString);
                        adSharedPreferences.hasConsentForCookies = adSharedPreferences.prefs.getInt("gad_has_consent_for_cookies", adSharedPreferences.hasConsentForCookies);
                        // Missing native advanced settings parse as "{}"; a value that is not
                        // valid JSON is logged and the field keeps its previous object.
                        try {
                            adSharedPreferences.nativeAdvancedSettings = new JSONObject(adSharedPreferences.prefs.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e2) {
                            int i2 = AdLogger.logLevel;
                            AdErrorLog.warn("Could not convert native advanced settings to json object", e2);
                        }
                        // Called last, inside the lock, so waiters are notified only after every
                        // field is loaded.
                        adSharedPreferences.notifyInitialized();
                    }
                    return;
                } catch (Throwable th3) {
                    AdsApplication.instance.errorReporter.zzw(th3, "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
                    AdLogger.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th3);
                    return;
                }
            // Reposts itself on the view's next animation frame while the behaviour's animation is
            // running, and stops once it is null or finished.
            case 23:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) targetObj;
                AnimationState animationState = swipeDismissBehavior.a;
                if (animationState != null && animationState.isRunning()) {
                    WeakHashMap weakHashMap = ViewCompatUtils.tags;
                    ((View) payloadObj).postOnAnimation(this);
                    return;
                }
                return;
            // Raises each queued event in list order, logging each one when the logger allows it.
            case 24:
                Iterator it = ((ArrayList) payloadObj).iterator();
                while (it.hasNext()) {
                    EventItem eventItem = (EventItem) it.next();
                    Logger logger = (Logger) ((WebSocketHolder) targetObj).inner;
                    if (logger.isLoggable()) {
                        logger.log(null, "Raising " + eventItem.toString(), new Object[0]);
                    }
                    // Type 0 does nothing beyond checking that the request's wrapper is non-null;
                    // every other type applies the remote config held in the event's data.
                    switch (eventItem.type) {
                        case 0:
                            eventItem.requestState.wrapper.getClass();
                            break;
                        default:
                            AdRequestState adRequestState2 = eventItem.requestState;
                            // Events whose request was cancelled are skipped without touching the
                            // config or preferences.
                            if (!adRequestState2.cancelled.get()) {
                                DecorViewWrapper decorViewWrapper2 = adRequestState2.wrapper;
                                decorViewWrapper2.getClass();
                                RemoteConfig remoteConfig2 = (RemoteConfig) eventItem.data;
                                String appOpenAdUnitId = (String) remoteConfig2.getValue("AppOpenAdUnitId").as(String.class);
                                String bannerAnalysisAdUnitId = (String) remoteConfig2.getValue("BannerAnalysisAdUnitId").as(String.class);
                                String bannerMainAdUnitId = (String) remoteConfig2.getValue("BannerMainAdUnitId").as(String.class);
                                String bannerTypingAdUnitId = (String) remoteConfig2.getValue("BannerTypingAdUnitId").as(String.class);
                                String interstitialOpenAdUnitId = (String) remoteConfig2.getValue("InterstitialOpenAdUnitId").as(String.class);
                                String interstitialTimeUpAdUnitId = (String) remoteConfig2.getValue("InterstitialTimeUpAdUnitId").as(String.class);
                                String nativeAnalysisAdUnitId = (String) remoteConfig2.getValue("NativeAnalysisAdUnitId").as(String.class);
                                String rewardPortraitAdUnitId = (String) remoteConfig2.getValue("RewardPortraitAdUnitId").as(String.class);
                                String rewardLandscapeAdUnitId = (String) remoteConfig2.getValue("RewardLandscapeAdUnitId").as(String.class);
                                final Integer afterAppOpenAdShow = (Integer) remoteConfig2.getValue("afterAppOpenAdShow").as(Integer.class);
                                final Integer afterResendAdRequest = (Integer) remoteConfig2.getValue("afterResendAdRequest").as(Integer.class);
                                final Integer afterResendMBannerAdRequest = (Integer) remoteConfig2.getValue("afterResendMBannerAdRequest").as(Integer.class);
                                final Boolean isBannerAnalysisLayoutShow = (Boolean) remoteConfig2.getValue("isBannerAnalysisLayoutShow").as(Boolean.class);
                                final Boolean isBannerMainLayoutShow = (Boolean) remoteConfig2.getValue("isBannerMainLayoutShow").as(Boolean.class);
                                final Boolean isBannerTypingLayoutShow = (Boolean) remoteConfig2.getValue("isBannerTypingLayoutShow").as(Boolean.class);
                                final Boolean isNotificationActivate = (Boolean) remoteConfig2.getValue("isNotificationActivate").as(Boolean.class);
                                final Boolean isPlacedAdLimit = (Boolean) remoteConfig2.getValue("isPlacedAdLimit").as(Boolean.class);
                                final Boolean isSaveAdUnitsOnDevice = (Boolean) remoteConfig2.getValue("isSaveAdUnitsOnDevice").as(Boolean.class);
                                final Integer progressDelayTimeInMillis = (Integer) remoteConfig2.getValue("progressDelayTimeInMillis").as(Integer.class);
                                final Integer readLoginUserDataEveryTAfter = (Integer) remoteConfig2.getValue("readLoginUserDataEveryTAfter").as(Integer.class);
                                final Integer writeTestScoreAfterMinutes = (Integer) remoteConfig2.getValue("writeTestScoreAfterMinutes").as(Integer.class);
                                final Integer userExpireIfNotLoginAfterDays = (Integer) remoteConfig2.getValue("userExpireIfNotLoginAfterDays").as(Integer.class);
                                // The values go into the static AdUnitConfig fields first, so they
                                // take effect for this process whether or not they are saved.
                                AdUnitConfig.appOpenAdUnitId = appOpenAdUnitId;
                                AdUnitConfig.bannerAnalysisAdUnitId = bannerAnalysisAdUnitId;
                                AdUnitConfig.bannerMainAdUnitId = bannerMainAdUnitId;
                                AdUnitConfig.bannerTypingAdUnitId = bannerTypingAdUnitId;
                                AdUnitConfig.interstitialOpenAdUnitId = interstitialOpenAdUnitId;
                                AdUnitConfig.interstitialTimeUpAdUnitId = interstitialTimeUpAdUnitId;
                                AdUnitConfig.nativeAnalysisAdUnitId = nativeAnalysisAdUnitId;
                                AdUnitConfig.rewardPortraitAdUnitId = rewardPortraitAdUnitId;
                                AdUnitConfig.rewardLandscapeAdUnitId = rewardLandscapeAdUnitId;
                                AdUnitConfig.afterAppOpenAdShow = afterAppOpenAdShow;
                                AdUnitConfig.afterResendAdRequest = afterResendAdRequest;
                                AdUnitConfig.afterResendMBannerAdRequest = afterResendMBannerAdRequest;
                                AdUnitConfig.isBannerAnalysisLayoutShow = isBannerAnalysisLayoutShow;
                                AdUnitConfig.isBannerMainLayoutShow = isBannerMainLayoutShow;
                                AdUnitConfig.isBannerTypingLayoutShow = isBannerTypingLayoutShow;
                                AdUnitConfig.isNotificationActivate = isNotificationActivate;
                                AdUnitConfig.isPlacedAdLimit = isPlacedAdLimit;
                                AdUnitConfig.progressDelayTimeInMillis = progressDelayTimeInMillis;
                                AdUnitConfig.readLoginUserDataEveryTAfter = readLoginUserDataEveryTAfter;
                                AdUnitConfig.writeTestScoreAfterMinutes = writeTestScoreAfterMinutes;
                                AdUnitConfig.userExpireIfNotLoginAfterDays = userExpireIfNotLoginAfterDays;
                                // The wrapper's owner is cast to the splash screen activity, whose
                                // preferences store the saved ad configuration.
                                Splash_screen_activity splashScreenActivity = (Splash_screen_activity) decorViewWrapper2.owner;
                                SharedPreferences.Editor edit2 = splashScreenActivity.getSharedPreferences("AdUnitIdsNew", 0).edit();
                                // Boolean.TRUE.equals treats a null flag as false, so a missing
                                // "isSaveAdUnitsOnDevice" clears saved values rather than failing.
                                if (Boolean.TRUE.equals(isSaveAdUnitsOnDevice)) {
                                    // The intValue() and booleanValue() calls below unbox every
                                    // Integer and Boolean, so each of those values must be
                                    // non-null when saving is on.
                                    edit2.putString("AppOpenAdUnitId", appOpenAdUnitId);
                                    edit2.putString("BannerAnalysisAdUnitId", bannerAnalysisAdUnitId);
                                    edit2.putString("BannerMainAdUnitId", bannerMainAdUnitId);
                                    edit2.putString("BannerTypingAdUnitId", bannerTypingAdUnitId);
                                    edit2.putString("InterstitialOpenAdUnitId", interstitialOpenAdUnitId);
                                    edit2.putString("InterstitialTimeUpAdUnitId", interstitialTimeUpAdUnitId);
                                    edit2.putString("NativeAnalysisAdUnitId", nativeAnalysisAdUnitId);
                                    edit2.putString("RewardPortraitAdUnitId", rewardPortraitAdUnitId);
                                    edit2.putString("RewardLandscapeAdUnitId", rewardLandscapeAdUnitId);
                                    edit2.putInt("afterAppOpenAdShow", afterAppOpenAdShow.intValue());
                                    edit2.putInt("afterResendAdRequest", afterResendAdRequest.intValue());
                                    edit2.putInt("afterResendMBannerAdRequest", afterResendMBannerAdRequest.intValue());
                                    edit2.putBoolean("isBannerAnalysisLayoutShow", isBannerAnalysisLayoutShow.booleanValue());
                                    edit2.putBoolean("isBannerMainLayoutShow", isBannerMainLayoutShow.booleanValue());
                                    edit2.putBoolean("isBannerTypingLayoutShow", isBannerTypingLayoutShow.booleanValue());
                                    edit2.putBoolean("isNotificationActivate", isNotificationActivate.booleanValue());
                                    edit2.putBoolean("isPlacedAdLimit", isPlacedAdLimit.booleanValue());
                                    edit2.putInt("progressDelayTimeInMillis", progressDelayTimeInMillis.intValue());
                                    // These three keys are written with a capital first letter,
                                    // unlike the config keys they come from, so readers must use
                                    // these exact spellings.
                                    edit2.putInt("ReadLoginUserDataEveryTAfter", readLoginUserDataEveryTAfter.intValue());
                                    edit2.putInt("WriteTestScoreAfterMinutes", writeTestScoreAfterMinutes.intValue());
                                    edit2.putInt("UserExpireIfNotLoginAfterDays", userExpireIfNotLoginAfterDays.intValue());
                                } else {
                                    // When saving is off, every saved entry in this file is
                                    // removed, so an earlier save does not outlive the setting.
                                    edit2.clear();
                                }
                                // apply() writes to disk asynchronously, so the event loop does
                                // not wait on storage.
                                edit2.apply();
                                break;
                            }
                            break;
                    }
                }
                return;
            // Runs a wrapped runnable on the current thread, optionally under a strict thread
            // policy, and swallows any throwable it raises.
            case 25:
                ExecutorGuard executorGuard = (ExecutorGuard) targetObj;
                // In strict mode any network access on this thread kills the process through
                // penaltyDeath, so such access surfaces at once during testing.
                if (executorGuard.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // A Throwable from the runnable is not rethrown: it is logged at ERROR when the
                // "GlideExecutor" tag is loggable, otherwise dropped without a trace.
                try {
                    ((Runnable) payloadObj).run();
                    return;
                } catch (Throwable th4) {
                    executorGuard.executor.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th4);
                        return;
                    }
                    return;
                }
            // Only element 0 of the array is used; a null element means nothing is sent.
            case 26:
                zzdny firstEvent = ((zzdny[]) targetObj)[0];
                if (firstEvent != null) {
                    ((AdEventHandler) payloadObj).eventSink.zzb(zzgdn.zzh(firstEvent));
                    return;
                }
                return;
            // Writes a signal snapshot to the disk cache under the request's key; an empty key or
            // a closed cache skips the write.
            case 27:
                SignalRequest signalRequest = (SignalRequest) payloadObj;
                SignalPayload signalPayload = (SignalPayload) targetObj;
                DiskCacheManager diskCacheManager = signalRequest.cache;
                String cacheKey = signalRequest.key;
                diskCacheManager.getClass();
                if (TextUtils.isEmpty(cacheKey) || diskCacheManager.isClosed()) {
                    return;
                }
                // Builds {"sr": {"params", "signal_dictionary"}, "rs": encoded raw signals,
                // "ts_ms": wall-clock time}; the "rs" and "ts_ms" fields are added only when raw
                // signals are present.
                JSONObject jSONObject = new JSONObject();
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("params", signalPayload.params);
                    jSONObject2.put("signal_dictionary", SignalDictionary.instance.converter.serialize(signalPayload.signals));
                    jSONObject.put("sr", jSONObject2);
                    String rawSignals = signalPayload.raw;
                    if (!TextUtils.isEmpty(rawSignals)) {
                        // Flag 10 is Base64.URL_SAFE (8) plus Base64.NO_WRAP (2): URL-safe
                        // alphabet, one unbroken line.
                        String encodeToString = Base64.encodeToString(DiskCacheManager.encode(rawSignals).getBytes(StandardCharsets.UTF_8), 10);
                        jSONObject.put("rs", encodeToString);
                        AdsApplication.instance.clock.getClass();
                        jSONObject.put("ts_ms", System.currentTimeMillis());
                        toWrite = jSONObject.toString();
                    } else {
                        // Without raw signals nothing is written, even though "sr" was built.
                        toWrite = "";
                    }
                } catch (JSONException e3) {
                    // A JSON error is reported, and whatever was put into the object before the
                    // failure is still written.
                    AdsApplication.instance.errorReporter.zzw(e3, "DiskCachingManager.createStringToWrite");
                    toWrite = jSONObject.toString();
                }
                if (TextUtils.isEmpty(toWrite)) {
                    return;
                }
                CacheEditor cacheEditor = diskCacheManager.cacheEditor;
                // The editor is opened before its lock is taken, and commit() writes at once,
                // unlike apply().
                cacheEditor.open();
                lock = cacheEditor.lock;
                synchronized (lock) {
                    cacheEditor.editor.putString(cacheKey, toWrite).commit();
                }
                return;
            // Any taskType not listed above records a click: it adds a signal to the click URL in
            // target and reports the resulting URL to the tracker's listener.
            default:
                ClickTracker clickTracker = (ClickTracker) payloadObj;
                Uri parse = Uri.parse((String) targetObj);
                try {
                    zzbcv zzmu = zzbde.zzmu;
                    // When the flag is on and a fallback appender exists it is used; otherwise,
                    // including when the flag is off, the main appender is used.
                    if (((Boolean) AdFlagsHolder.instance.flags.zzb(zzmu)).booleanValue()) {
                        clickUrl = clickTracker.fallbackAppender != null ? clickTracker.fallbackAppender.zza(parse, clickTracker.appendKey, clickTracker.appendValue, null).toString() : clickTracker.appender.zza(parse, clickTracker.appendKey, clickTracker.appendValue, null).toString();
                    } else {
                        clickUrl = clickTracker.appender.zza(parse, clickTracker.appendKey, clickTracker.appendValue, null).toString();
                    }
                } catch (zzavv e4) {
                    int i3 = AdLogger.logLevel;
                    AdErrorLog.error("Failed to append the click signal to URL: ", e4);
                    AdsApplication.instance.errorReporter.zzw(e4, "TaggingLibraryJsInterface.recordClick");
                    // If the signal cannot be appended, the failure is logged and reported and the
                    // unmodified URL is still recorded.
                    clickUrl = parse.toString();
                }
                // Reached on both the success and failure paths, so every click is reported once.
                clickTracker.eventListener.zzd(clickUrl, null, null, null);
                return;
        }
    }

    /**
     * Runs the executor's queued tasks one at a time on this thread until the queue is empty; only
     * one worker drains at a time, enforced by the state flag under the queue lock.
     */
    public void drainQueue() {
        Runnable runnable;
        boolean started = false;
        boolean interrupted = false;
        try {
            // The queue lock is held only while polling and changing state, never while a task
            // runs, so other threads can keep adding tasks during execution.
            while (true) {
                synchronized (((SequentialExecutor) this.target).queue) {
                    // The state check and claim happen once, on the first pass of the loop; later
                    // passes only poll.
                    if (!started) {
                        // State 4 means another worker is already draining, so this one exits
                        // without taking a task.
                        if (((SequentialExecutor) this.target).state == 4) {
                            return;
                        }
                        ((SequentialExecutor) this.target).workerCount++;
                        started = true;
                        ((SequentialExecutor) this.target).state = 4;
                    }
                    runnable = (Runnable) ((SequentialExecutor) this.target).queue.poll();
                    // Stores the task in payload before it runs, so toString() shows it while it
                    // executes.
                    this.payload = runnable;
                    // An empty queue returns the executor to state 1 (IDLE) inside the lock, so a
                    // task added afterwards sees IDLE and not a worker that is about to exit.
                    if (runnable == null) {
                        ((SequentialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task so one task's interrupt
                // does not reach the next; the flags are combined and restored when the loop ends.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop goes on to the next task; an Error
                    // is not caught here and reaches run(), which resets the state.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + this.payload, (Throwable) e);
                } finally {
                    // Cleared after each task so toString() reports the state again between tasks.
                    this.payload = null;
                }
            }
        } finally {
            // Restores the interrupt status for the thread's owner when any task saw an interrupt,
            // including when an Error ends the loop.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Only task 4 has a custom form; every other taskType uses Object.toString().
     */
    @Override
    public String toString() {
        switch (this.taskType) {
            // Shows the running task while one is stored in payload, otherwise the executor's
            // state.
            case 4:
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int i = ((SequentialExecutor) this.target).state;
                // States 1, 2, 3 and 4 print IDLE, QUEUING, QUEUED and RUNNING; any other value
                // prints "null".
                return sb.append(i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE").append("}").toString();
            default:
                return super.toString();
        }
    }
}
