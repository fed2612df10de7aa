/*
 * Runs one of many unrelated actions picked by an integer code, using two untyped operands whose
 * types depend on that code. run casts the operands to the types expected for the code. A code
 * paired with the wrong objects therefore fails with ClassCastException only when the task runs.
 * Codes 0 to 22 drive a local document store, remote streams, task and future completion,
 * credential callbacks and deferred component providers. Codes 23 to 28 and the default branch
 * drive screens of a typing app: they dismiss dialogs, show rewarded ads, query subscriptions,
 * reset timers and open score analysis.
 */
package app.dispatch

import android.app.Dialog
import android.app.job.JobParameters
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.StrictMode
import android.widget.Toast
import app.listeners.AdClickCallback
import app.listeners.AdClickCounterTask
import app.listeners.AdEventCallback
import app.listeners.AdManager
import app.listeners.TypingAdCallback
import app.listeners.TypingTextWatcher2
import app.async.GuardedRunner
import app.async.LimitedRunner
import app.async.TimedRunner
import app.auth.User
import app.collection.PersistentSet
import app.components.DeferredProvider
import app.components.ProvidedSet
import app.credentials.ResultCallback
import app.enums.EnumOrdinals
import app.executors.SettableFuture
import app.executors.ThreadConfig
import app.futures.BaseFuture
import app.holders.ValueHolder
import app.local.KeyReference
import app.local.LocalDataStore
import app.local.StartupTask
import app.local.TargetInfo
import app.local.ViewChanges
import app.util.Logger
import app.callbacks.ResultPair
import app.dispatch2.CallbackDispatcher
import app.model.DocKey
import app.mutation.WriteBatch
import app.mutation.WriteOp
import app.network.CallStatus
import app.network.HeaderKey
import app.network.Headers
import app.providers.InstanceProvider
import app.remote.HeaderNames
import app.remote.Reachability
import app.remote.RemoteSync
import app.remote.StreamBase
import app.remote.StreamState
import app.remote.StreamTask
import app.session.CredentialSession
import app.shared.KeyIterator
import app.store.ErrorCode
import app.store.StoreException
import app.util.Assert
import app.work.ResultCallable
import androidx.core.content.res.ResourcesCompat
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import callbacks.QueryResultListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.belrirex.englishtypingplus.Advance_Learn_activity
import com.belrirex.englishtypingplus.Get_Premiums_Activity
import com.belrirex.englishtypingplus.MainActivity
import com.belrirex.englishtypingplus.OwnExamTyping_Activity
import com.belrirex.englishtypingplus.OwnTextTyping_activity
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity
import com.belrirex.englishtypingplus.Typing_activity
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

class DispatchRunnable : Runnable {

    /**
     * Code chosen at construction; a value outside 0 to 28, negative included, runs the final else
     * branch.
     */
    val tag: Int
    /**
     * First operand; its type and role depend on tag, and for some codes the roles are swapped
     * relative to similar codes.
     */
    val targetObj: Any?
    val targetObj2: Any?

    constructor(actionId: Int, data: Any?, obj: Any?) {
        this.tag = actionId
        this.targetObj = data
        this.targetObj2 = obj
    }

    override fun run() {
        when (tag) {
            0 -> {
                // Code 0: targetObj is the client and targetObj2 the user whose credential just
                // arrived.
                val client = targetObj as DatabaseClient
                Assert.hardAssert(client.syncManager != null, "SyncEngine not yet initialized")
                val user = targetObj2 as User
                Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid)
                val syncManager = client.syncManager
                // Equality is checked before currentUser is overwritten, because after the
                // assignment the comparison would always succeed.
                val sameUser = syncManager.currentUser.equals(user)
                syncManager.currentUser = user
                if (!sameUser) {
                    // Each entry's value is a list of task sources, and every one of them is
                    // failed with CANCELLED before the map is emptied.
                    val pendingWrites = syncManager.pendingWriteTasks
                    val iterator = pendingWrites.entries.iterator()
                    while (iterator.hasNext()) {
                        for (source in iterator.next().value as List<TaskCompletionSource<*>>) {
                            source.setException(StoreException("'waitForPendingWrites' task is cancelled due to User change.",
                                    ErrorCode.CANCELLED))
                        }
                    }
                    pendingWrites.clear()
                    val localStore = syncManager.localStore
                    // The old user's batches are read before handleUserChange, because after the
                    // switch the mutation queue returns the new user's batches.
                    val oldBatches = localStore.mutations.getAllBatches()
                    localStore.handleUserChange(user)
                    val startIndexes = StartupTask(localStore, 0)
                    val persistence = localStore.persistence
                    // Both start-up steps run as separate named transactions, index manager first,
                    // then mutation queue.
                    persistence.runTransaction("Start IndexManager", startIndexes)
                    persistence.runTransaction("Start MutationQueue", StartupTask(localStore, 1))
                    val newBatches = localStore.mutations.getAllBatches()
                    // insert returns a new set, so changedKeys is reassigned on each step; for
                    // example old keys {a} and new keys {b} give {a, b}.
                    var changedKeys = DocKey.EMPTY_KEYS
                    // Collect the keys touched by the batches of both the old and the new user.
                    for (batches in Arrays.asList(oldBatches, newBatches)) {
                        for (batch in batches) {
                            for (operation in (batch as WriteBatch).operations as List<WriteOp>) {
                                changedKeys = changedKeys.insert(operation.key)
                            }
                        }
                    }
                    // Documents for every key touched by either user are read again and applied,
                    // so views drop the old user's pending writes and show the new one's.
                    syncManager.applyChanges(localStore.localDocuments.getDocuments(changedKeys), null)
                }
                // The network restart is independent of the user check: it happens on every
                // credential change while the network is enabled.
                val remoteSync = syncManager.remoteSync
                if (remoteSync.networkEnabled) {
                    Logger.log(1, "RemoteStore", "Restarting streams for new credential.")
                    remoteSync.restartNetwork()
                }
            }

            // Code 1: delivers the typeface to the font callback.
            1 -> {
                (targetObj as ResourcesCompat.FontCallback).onFontRetrieved(targetObj2 as Typeface)
            }

            2 -> {
                // Code 2: for each view change, adds references for added keys, drops those for
                // removed keys, and for a server snapshot updates the target entry.
                val localStore = targetObj as LocalDataStore
                for (changes in targetObj2 as ArrayList<ViewChanges>) {
                    val targetId = changes.targetId
                    val added = changes.added
                    val references = localStore.references
                    val addedIterator = added.iterator()
                    while (true) {
                        // The iterator is cast on every pass, and the end is detected through its
                        // source rather than through hasNext on the iterator itself.
                        val keys = addedIterator as KeyIterator
                        if (!keys.source.hasNext()) {
                            break
                        }
                        val key = keys.next() as DocKey
                        val reference = KeyReference(key, targetId)
                        // byKey and byTarget always receive the same reference, so the two indexes
                        // list the same pairs.
                        references.byKey = (references.byKey as PersistentSet).insert(reference)
                        references.byTarget = (references.byTarget as PersistentSet).insert(reference)
                    }
                    val removed = changes.removed
                    val removedIterator = removed.iterator()
                    while (true) {
                        val keys = removedIterator as KeyIterator
                        if (!keys.source.hasNext()) {
                            break
                        }
                        val key = keys.next() as DocKey
                        // Every removed key is reported to the reference delegate first. A second
                        // pass over the same keys then deletes their reference pairs.
                        localStore.persistence.getReferenceDelegate().removeReference(key)
                    }
                    // A fresh iterator is needed because the previous pass used up the first one.
                    val unlinkIterator = removed.iterator()
                    while (true) {
                        val keys = unlinkIterator as KeyIterator
                        if (!keys.source.hasNext()) {
                            break
                        }
                        val key = keys.next() as DocKey
                        val reference = KeyReference(key, targetId)
                        references.byKey = (references.byKey as PersistentSet).remove(reference)
                        references.byTarget = (references.byTarget as PersistentSet).remove(reference)
                    }
                    // Snapshots from cache leave the target entry untouched.
                    if (!changes.fromCache) {
                        val targets = localStore.targets
                        val oldTarget = targets.get(targetId) as TargetInfo?
                        Assert.hardAssert(oldTarget != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId)
                        val snapshotVersion = oldTarget!!.snapshotVersion
                        val sequenceNumber = oldTarget.sequenceNumber
                        val purpose = oldTarget.purpose
                        val target = oldTarget.target
                        val id = oldTarget.targetId
                        val resumeToken = oldTarget.resumeToken
                        val expectedCount = oldTarget.expectedCount
                        // A copy of the old entry with its snapshot version passed in both version
                        // positions; every other field is carried over unchanged.
                        val updatedTarget = TargetInfo(target, id, sequenceNumber, purpose, snapshotVersion, snapshotVersion,
                                resumeToken, expectedCount)
                        // The in-memory map always takes the new entry, but the target cache is
                        // written only when shouldPersist accepts the change.
                        targets.put(targetId, updatedTarget)
                        if (LocalDataStore.shouldPersist(oldTarget, updatedTarget, null)) {
                            localStore.targetCache.updateTarget(updatedTarget)
                        }
                    }
                }
            }

            3 -> {
                // Code 3: stores the last stream token, then writes the metadata so the stored
                // copy holds the new token.
                val mutations = (targetObj as LocalDataStore).mutations
                val token = targetObj2 as com.google.protobuf.ByteString
                mutations.lastStreamToken = token
                mutations.writeMetadata()
            }

            4 -> {
                // Code 4: logs the headers whose lower-cased names are in HeaderNames.LOGGED, and
                // logs nothing when none match.
                val observer = targetObj as StreamObserver
                val headers = HashMap<String, String?>()
                val metadata = targetObj2 as Headers
                val names: Set<String>
                // With zero headers the name set is empty, the loop does nothing and no log line
                // is written.
                if (metadata.size == 0) {
                    names = Collections.emptySet()
                } else {
                    val size = metadata.size
                    val nameSet = HashSet<String>(size)
                    var i = 0
                    while (i < metadata.size) {
                        val bytes = metadata.keyBytes(i)
                        // Header name bytes are decoded as ISO-8859-1, one character per byte.
                        nameSet.add(String(bytes, Charsets.ISO_8859_1))
                        i++
                    }
                    names = Collections.unmodifiableSet(nameSet)
                }
                for (name in names) {
                    if (HeaderNames.LOGGED.contains(name.lowercase(Locale.ENGLISH))) {
                        // Only the lookup is lower-cased: a header named "Foo" is checked as "foo"
                        // but stored and logged as "Foo". The value is read with the ASCII
                        // marshaller and may be null.
                        headers.put(name, metadata.get(HeaderKey(name, Headers.ASCII_MARSHALLER)) as String?)
                    }
                }
                if (!headers.isEmpty()) {
                    val stream = observer.stream as StreamBase
                    val streamName = stream.javaClass.simpleName
                    // The identity hash, printed in hex, tells apart log lines from different
                    // instances of the same stream class.
                    Logger.log(1, streamName, "(%x) Stream received headers: %s", System.identityHashCode(stream), headers)
                }
            }

            5 -> {
                // Code 5: the close is logged at level 1 for an OK status and level 2 otherwise.
                val observer = targetObj as StreamObserver
                val status = targetObj2 as CallStatus
                val ok = status.isOk()
                val stream = observer.stream as StreamBase
                if (ok) {
                    Logger.log(1, stream.javaClass.simpleName, "(%x) Stream closed.", System.identityHashCode(stream))
                } else {
                    Logger.log(2, stream.javaClass.simpleName, "(%x) Stream closed with status: %s.",
                            System.identityHashCode(stream), status)
                }
                Assert.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!")
                // The stream is closed with the Error state even when the status is OK; the assert
                // before it requires a started stream.
                stream.close(StreamState.Error, status)
            }

            6 -> {
                val remoteSync = targetObj as RemoteSync
                val reachable = Reachability.REACHABLE
                val reachability = targetObj2 as Reachability
                // For example, REACHABLE while the tracked state matches 2, or UNREACHABLE while
                // it matches 3, causes no restart; any other combination restarts if the network
                // is enabled.
                val isReachable = reachability.equals(reachable)
                val tracker = remoteSync.connectionTracker
                // Restart only when the new reachability does not match the state already tracked.
                if ((!isReachable || !EnumOrdinals.matches(tracker.state, 2))
                        && ((!reachability.equals(Reachability.UNREACHABLE) || !EnumOrdinals.matches(tracker.state, 3)) && remoteSync.networkEnabled)) {
                    Logger.log(1, "RemoteStore", "Restarting streams for network reachability change.")
                    remoteSync.restartNetwork()
                }
            }

            7 -> {
                // Code 7: completes the task with the callable's result.
                val source = targetObj as TaskCompletionSource<Any?>
                val callable = targetObj2 as Callable<*>
                try {
                    source.setResult(callable.call())
                    return
                } catch (e: Exception) {
                    // On failure the task is failed, and the exception is then rethrown wrapped in
                    // RuntimeException, so the thread running this sees it too.
                    source.setException(e)
                    throw RuntimeException(e)
                }
            }

            8 -> {
                // Code 8: runs the wrapped runnable and releases one permit after it returns, so
                // the permit is held for the whole run.
                val runner = targetObj as GuardedRunner
                (targetObj2 as Runnable).run()
                runner.semaphore.release()
            }

            9 -> {
                val runner = targetObj as TimedRunner
                // Code 9: records the start time in milliseconds before the task runs.
                runner.lastRun = Date().time
                (targetObj2 as StreamTask).run()
            }

            10 -> {
                // Code 10: same pattern as code 8, for LimitedRunner's semaphore.
                val runner = targetObj as LimitedRunner
                (targetObj2 as Runnable).run()
                runner.semaphore.release()
            }

            // Code 11: reports the job finished with wantsReschedule set to false.
            11 -> {
                (targetObj as JobInfoSchedulerService).jobFinished(targetObj2 as JobParameters, false)
            }

            12 -> {
                // Code 12: the callable is the first operand here, unlike code 7; failures only
                // fail the task and are not rethrown.
                val source = targetObj2 as TaskCompletionSource<Any?>
                val callable = targetObj as ResultCallable
                try {
                    source.setResult(callable.compute())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            13 -> {
                // Code 13: unwraps the reference and passes its current element to the callback.
                val value = (targetObj2 as Ref.ObjectRef<*>).element
                (targetObj as ResultCallback).accept(value)
            }

            14 -> {
                // Code 14: only the message of the original exception is carried into the new
                // GetCredentialUnknownException.
                val message = (targetObj2 as Exception).message
                val error = GetCredentialUnknownException(message)
                (targetObj as ResultCallback).accept(error)
            }

            // Code 15: passes the second operand to the callback unchanged.
            15 -> {
                (targetObj as ResultCallback).accept(targetObj2)
            }

            // Codes 16 to 18 forward a credential response or error to the session's callback.
            16 -> {
                (targetObj as CredentialSession).getCallback().onResult(targetObj2 as GetCredentialResponse)
            }

            17 -> {
                (targetObj as CredentialSession).getCallback().onError((targetObj2 as Ref.ObjectRef<*>).element)
            }

            18 -> {
                (targetObj as CredentialSession).getCallback().onError(targetObj2 as GetCredentialException)
            }

            19 -> {
                // Code 19: delivers the instance once; a second delivery throws because delegate
                // no longer equals NOT_PROVIDED.
                val provider = targetObj as DeferredProvider
                val instance = targetObj2 as InstanceProvider
                if (provider.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared and the delegate set under the
                // provider's lock. The handler is then called after the lock is released.
                val handler = synchronized(provider) {
                    val previous = provider.handler
                    provider.handler = null
                    provider.delegate = instance
                    previous
                }
                handler.handle(instance)
            }

            20 -> {
                // Code 20: while values is still null the provider waits in pending; otherwise its
                // instance is created at once and added.
                val set = targetObj as ProvidedSet
                val instance = targetObj2 as InstanceProvider
                synchronized(set) {
                    if (set.values == null) {
                        set.pending.add(instance)
                    } else {
                        set.values.add(instance.get())
                    }
                }
            }

            21 -> {
                val config = targetObj as ThreadConfig
                // Code 21: the priority and any StrictMode policy are applied to the running
                // thread and stay in effect after the runnable returns.
                android.os.Process.setThreadPriority(config.priority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (targetObj2 as Runnable).run()
            }

            22 -> {
                // Code 22: completes the settable future held in the ValueHolder with the
                // callable's result or its exception.
                val callable = targetObj as Callable<*>
                val future: BaseFuture = (targetObj2 as ValueHolder).value as SettableFuture
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            23 -> {
                // Code 23: closes the dialog first, then shows the rewarded ad and sets its
                // content callback.
                val activity = targetObj as Advance_Learn_activity
                (targetObj2 as Dialog).dismiss()
                AdManager.rewardedAd.show(activity)
                AdManager.rewardedAd.setFullScreenContentCallback(AdEventCallback(activity, 3))
            }

            24 -> {
                // Code 24: queries product details for the activity's subscription product id and
                // the user's existing subscriptions.
                val helper = targetObj as app.listeners.Logger
                val activity = helper.activity as Get_Premiums_Activity
                val product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(activity.productId)
                        .setProductType("subs")
                        .build()
                val productQuery = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                // Product details and existing subscriptions are queried separately. Purchases go
                // to CallbackDispatcher 13 together with the preferences.
                activity.billingClient.queryProductDetailsAsync(productQuery, QueryResultListener(helper, 25))
                val billingClient = activity.billingClient
                val purchaseBuilder = QueryPurchasesParams.newBuilder().setProductType("subs")
                val purchaseQuery = purchaseBuilder.build()
                val preferences = targetObj2 as SharedPreferences
                // The preferences from the second operand reach only the purchases callback.
                billingClient.queryPurchasesAsync(purchaseQuery, CallbackDispatcher(13, helper, preferences))
            }

            25 -> {
                // Code 25: shows a short toast (duration 0) for any credential error except one
                // whose text contains "User cancelled".
                val handler = targetObj as ResultPair
                if (!(targetObj2 as GetCredentialException).toString().contains("User cancelled")) {
                    Toast.makeText(handler.activity as MainActivity,
                            "Something went wrong! No Proper Internet & Please try again later.", 0).show()
                }
            }

            26 -> {
                // Code 26: same dialog-then-ad pattern as code 23, with an AdClickCallback.
                val activity = targetObj as OwnExamTyping_Activity
                (targetObj2 as Dialog).dismiss()
                AdManager.rewardedAd.show(activity)
                AdManager.rewardedAd.setFullScreenContentCallback(AdClickCallback(activity, 0))
            }

            27 -> {
                // Code 27: the submitted run is stopped, and the timer is restored to the value
                // chosen in the spinner.
                val listener = targetObj as TypingTextWatcher2
                (targetObj2 as Dialog).dismiss()
                val activity = listener.activity
                activity.isTimeUpDialogShown = false
                activity.stopTyping()
                // Position 0 means no limit: time is set to 0.0 and the label to 00:00. Positions
                // 1 to 11 start a countdown, for example position 4 gives 300 seconds labelled
                // 05:00, and any other position leaves the timer alone.
                if (activity.timerSpinner.selectedItemPosition == 0) {
                    activity.time = 0.0
                    activity.placeholderText.setText("00:00")
                } else if (activity.timerSpinner.selectedItemPosition == 1) {
                    activity.startCountdown(60, "01:00")
                } else if (activity.timerSpinner.selectedItemPosition == 2) {
                    activity.startCountdown(120, "02:00")
                } else if (activity.timerSpinner.selectedItemPosition == 3) {
                    activity.startCountdown(180, "03:00")
                } else if (activity.timerSpinner.selectedItemPosition == 4) {
                    activity.startCountdown(300, "05:00")
                } else if (activity.timerSpinner.selectedItemPosition == 5) {
                    activity.startCountdown(480, "08:00")
                } else if (activity.timerSpinner.selectedItemPosition == 6) {
                    activity.startCountdown(600, "10:00")
                } else if (activity.timerSpinner.selectedItemPosition == 7) {
                    activity.startCountdown(720, "12:00")
                } else if (activity.timerSpinner.selectedItemPosition == 8) {
                    activity.startCountdown(900, "15:00")
                } else if (activity.timerSpinner.selectedItemPosition == 9) {
                    activity.startCountdown(1200, "20:00")
                } else if (activity.timerSpinner.selectedItemPosition == 10) {
                    activity.startCountdown(1500, "25:00")
                } else if (activity.timerSpinner.selectedItemPosition == 11) {
                    activity.startCountdown(1800, "30:00")
                }
                // The submitted run is finished: the countdown is marked started, as after a time-up
                // (ExamDialogClickListener3), and the paragraph and counters are reset before the
                // analysis screen is started.
                activity.isCdTimerStarted = true
                activity.resetTyping()
                // The extras name the score screen and its preferences key.
                val intent = Intent(activity, Test_Score_Analysis_Activity::class.java)
                if (activity.isParagraphPracticeExam) {
                    intent.putExtra("Title",
                            activity.paragraphList.get(activity.paraSpinner.selectedItemPosition).replace("/45 -", "."))
                    // The key suffix is the spinner position plus one, so position 2 gives
                    // ExamMode_Practice_SH_3.
                    intent.putExtra("Preferences", "ExamMode_Practice_SH_" + (activity.paraSpinner.selectedItemPosition + 1))
                } else {
                    intent.putExtra("Title", "Paste Own Paragraph")
                    intent.putExtra("Preferences", "PasteOwnText_Practice_SH")
                }
                activity.startActivity(intent)
            }

            28 -> {
                // Code 28: same dialog-then-ad pattern, with an AdClickCounterTask.
                val activity = targetObj as OwnTextTyping_activity
                (targetObj2 as Dialog).dismiss()
                AdManager.rewardedAd.show(activity)
                AdManager.rewardedAd.setFullScreenContentCallback(AdClickCounterTask(activity, 0))
            }

            else -> {
                // Every other code, 29 included, uses the same dialog-then-ad pattern, with a
                // TypingAdCallback.
                val activity = targetObj as Typing_activity
                (targetObj2 as Dialog).dismiss()
                AdManager.rewardedAd.show(activity)
                AdManager.rewardedAd.setFullScreenContentCallback(TypingAdCallback(activity, 0))
            }
        }
    }
}
