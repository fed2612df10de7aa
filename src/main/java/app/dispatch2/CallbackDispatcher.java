/*
 * Routes callbacks from several libraries through one class, where each instance carries a case
 * number, a target and a payload fixed at construction. Every interface method casts target and
 * payload to the types its branch expects, so an instance must be built with the case number that
 * matches the callback it is registered for. The branches cover event-store deletion and batch
 * loading, document retention filtering, purchase and consent handling, header and component
 * evaluation, auth listener wiring, applying an acknowledged write batch, size-triggered cache
 * garbage collection, review flows, score-write scheduling and task continuations.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Trace;
import android.util.SparseArray;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.belrirex.englishtypingplus.Get_Premiums_Activity;
import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.Typing_activity;
import com.belrirex.englishtypingplus.writeUserDataService;

import results.ResultContext;
import results.ResultSource;
import results.ResultSourceImpl;

import text.LeadingZeroPadder;

import supplier.ValueSupplier;
import cache.CacheOptions;
import events.AdUnit;
import events.Event;
import auth.AuthListenerRegistrar;
import auth.ResultFuture;
import errors.ErrorCode;
import priority.Priority;
import container.Container;
import query.Query;
import model.DocumentKey;
import model.DocumentVersion;
import model.MutableDocument;
import model.SnapshotVersion;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;
import write.WriteContext;
import policy.DeletionPolicy;
import ads.AdsManager;
import ui.EdgeToEdgeController;
import eventstore.EventConfig;
import eventstore.EventMetadata;
import eventstore.EventRecord;
import eventstore.EventStore;
import eventstore.RecordFilter;
import assertion.Assert;
import rewards.OnUserEarnedRewardListener;
import tasks.IntentHandler;
import tasks.TaskCache;
import logging.Log;
import components.ComponentDefinition;
import components.ComponentProvider;
import authstate.AuthHolder;
import listening.AuthListener;
import tokens.AuthCallback;
import versions.VersionMap;
import listeners.CompletionListener;
import registry.Registry;
import attributes.AttributeKey;
import headers.KeyValueHeader;
import app.listeners.ConsentInfoListener;
import app.listeners.Logger;
import app.listeners.AdManager;
import app.listeners.ToastResultCallback;
import format.ScoreFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Holds no state beyond the three final fields, so one class can serve as many different small
 * callbacks. A mismatched case number leads to a ClassCastException when target or payload is
 * cast.
 */
public final class CallbackDispatcher implements ValueSupplier, Continuation, OnUserEarnedRewardListener, RecordFilter, OnCompleteListener, ComponentProvider, AuthListenerRegistrar, ConsentInformation.OnConsentInfoUpdateSuccessListener, PurchasesResponseListener, OnSuccessListener {
   /**
    * Chooses the branch inside each switching method. The values tested are 4 in runDeletion, 2 in
    * apply, 9 in evaluate, 11 in registerAuthListener, 0 in get, 7 and 14 in onComplete, and 3 in
    * then; any other value falls to that method's default branch. onQueryPurchasesResponse,
    * onConsentInfoUpdateSuccess and onSuccess do not read it.
    */
   public final int caseId;
   /**
    * The object the chosen branch acts on, such as an event store, an activity, an executor or a
    * sync object, depending on the case number.
    */
   public final Object target;
   /**
    * The second argument of the chosen branch, such as an id list, a set of keys, preferences, a
    * listener or a string key.
    */
   public final Object payload;

   public CallbackDispatcher(int caseId, Object target, Object payload) {
      this.caseId = caseId;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public Object runDeletion() {
      // Case 4 deletes stored events by id; any other case records a drop count for each entry of
      // a map of names to counts.
      switch(this.caseId) {
         case 4:
            EventStore store = (EventStore)((AdsManager)this.target).eventStore;
            Iterable ids = (Iterable)this.payload;
            // With no ids, no statement is compiled and the database is not touched.
            if (ids.iterator().hasNext()) {
               String idList = EventStore.toIdList(ids);
               StringBuilder sql = new StringBuilder("DELETE FROM events WHERE _id in ");
               sql.append(idList);
               String statementSql = sql.toString();
               SQLiteDatabase database = store.getDatabase();
               SQLiteStatement statement = database.compileStatement(statementSql);
               // The statement is compiled from the concatenated id list and executed once, with
               // no result read back.
               statement.execute();
            }
            break;
         default:
            AdsManager manager = (AdsManager)this.target;
            Iterator entries = ((HashMap)this.payload).entrySet().iterator();
            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               // The map value is an Integer that is unboxed and widened to long, so a null count
               // throws here.
               long count = (long)(Integer)entry.getValue();
               // Every entry in the map is recorded with the same reason code; only the count and
               // key vary.
               ErrorCode reason = ErrorCode.INVALID_PAYLOD;
               String key = (String)entry.getKey();
               EventStore dropLog = (EventStore)manager.dropLog;
               dropLog.recordDrop(count, reason, key);
            }
            break;
      }
      // Both branches return null because the caller only needs the side effect.
      return null;
   }

   @Override
   public Object apply(Object input) {
      // Case 2 decides whether a document is kept; the default branch loads a batch of events with
      // their metadata for an ad unit.
      switch(this.caseId) {
         case 2:
            MutableDocument document = (MutableDocument)input;
            boolean keep;
            // A document is kept if the deletion policy retains it, or if its key is in the
            // payload set. For example, a document the policy would drop is still kept when its
            // key appears in that set.
            if (!((DeletionPolicy)this.target).retains(document)) {
               DocumentKey key = document.key;
               if (!((Set)this.payload).contains(key)) {
                  keep = false;
               } else {
                  keep = true;
               }
            } else {
               keep = true;
            }

            // The boolean is boxed to a Boolean to fit the generic return type.
            return keep;
         default:
            SQLiteDatabase database = (SQLiteDatabase)input;
            EventStore store = (EventStore)this.target;
            EventConfig config = store.config;
            int limit = config.loadBatchSize;
            AdUnit unit = (AdUnit)this.payload;
            // The unit's own priority is loaded first, so its events fill the batch before any
            // other priority is considered.
            ArrayList records = store.loadEvents(database, unit, limit);

            // Top up the batch with events of the other priorities until the limit is reached
            for(Priority priority : Priority.values()) {
               // Other priorities top up the remaining room in enum order. With a batch size of 50
               // and 30 own-priority events, the next priority may add up to 20, and once the
               // count reaches 50 the loop stops.
               if (priority != unit.priority) {
                  int size = records.size();
                  int remaining = config.loadBatchSize - size;
                  if (remaining <= 0) {
                     break;
                  }

                  // A copy of the unit is built with the same name and extras and only the
                  // priority changed.
                  Query builder = AdUnit.builder();
                  builder.setName(unit.name);
                  if (priority == null) {
                     throw new NullPointerException("Null priority");
                  }

                  builder.priority = priority;
                  builder.extras = unit.extras;
                  records.addAll(store.loadEvents(database, builder.build(), remaining));
               }
            }

            // Maps each event id to the set of name and value pairs found for it, so an event with
            // several metadata rows gathers them all.
            HashMap metadata = new HashMap();
            // Builds a selection such as event_id IN (7,8,9), with a comma after every id except
            // the last.
            StringBuilder selection = new StringBuilder("event_id IN (");
            for(int i = 0; i < records.size(); ++i) {
               selection.append(((EventRecord)records.get(i)).id);
               if (i < records.size() - 1) {
                  selection.append(',');
               }
            }

            selection.append(')');
            // Columns are read by position below: 0 is the event id, 1 the name and 2 the value.
            Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), (String[])null, (String)null, (String)null, (String)null);

            try {
               while(cursor.moveToNext()) {
                  long eventId = cursor.getLong(0);
                  Set values = (Set)metadata.get(eventId);
                  if (values == null) {
                     values = new HashSet();
                     metadata.put(eventId, values);
                  }

                  EventMetadata entry = new EventMetadata(cursor.getString(1), cursor.getString(2));
                  values.add(entry);
               }
            } catch (Throwable e) {
               cursor.close();
               throw e;
            }

            cursor.close();
            // A ListIterator is used so each record can be replaced in place, which keeps the
            // batch order as loaded.
            ListIterator iterator = records.listIterator();

            while(iterator.hasNext()) {
               EventRecord record = (EventRecord)iterator.next();
               if (metadata.containsKey(record.id)) {
                  // Records with no metadata rows are left as loaded; the others are rebuilt with
                  // every collected pair added.
                  Container builder = record.event.toBuilder();
                  long id = record.id;
                  Iterator entries = ((Set)metadata.get(id)).iterator();

                  while(entries.hasNext()) {
                     EventMetadata entry = (EventMetadata)entries.next();
                     builder.addMetadata(entry.name, entry.value);
                  }

                  Event event = builder.build();
                  // The replacement keeps the original id and unit and swaps in the event that
                  // carries the metadata.
                  EventRecord updated = new EventRecord(id, record.unit, event);
                  iterator.set(updated);
               }
            }

            return records;
      }
   }

   @Override
   public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
      // Acts only when the response code is 0, the billing OK code; any other code leaves the
      // activity flags as they were.
      Logger logger = (Logger)this.target;
      if (result.getResponseCode() == 0) {
         Iterator iterator = purchases.iterator();
         Get_Premiums_Activity activity = (Get_Premiums_Activity)logger.activity;

         while(iterator.hasNext()) {
            Purchase purchase = (Purchase)iterator.next();
            SharedPreferences prefs = (SharedPreferences)this.payload;
            List products = purchase.getProducts();
            // The expected product id is read from preferences, defaulting to
            // subscription_product_id_1, and compared with the first product of each purchase.
            String productId = prefs.getString("setProductId", "subscription_product_id_1");
            if (Objects.equals(products.get(0), productId)) {
               // Purchase state 1 is the purchased state, so pending or other states clear both
               // flags. Each purchase overwrites the flags, so the last purchase in the list
               // decides them.
               activity.isPremiumUser = purchase.getPurchaseState() == 1;
               boolean confirmed = false;
               if (purchase.getPurchaseState() == 1) {
                  confirmed = true;
               }

               activity.isPurchaseConfirmed = confirmed;
               long purchaseTime = purchase.getPurchaseTime();
               activity.purchaseTime = purchaseTime;
            } else {
               activity.isPremiumUser = false;
               activity.isPurchaseConfirmed = false;
            }
         }

         // An empty list clears the premium flag but does not reset isPurchaseConfirmed or
         // purchaseTime.
         if (purchases.isEmpty()) {
            activity.isPremiumUser = false;
         }
      }
   }

   @Override
   public Object evaluate(Container container) {
      // Case 9 builds a header named by the target string, with its value read from the app
      // context; the default branch creates a component from its definition inside a trace
      // section.
      switch(this.caseId) {
         case 9:
            Context context = (Context)container.get(Context.class);
            String value;
            // The attribute kind selects the value: 17 gives the target SDK, 18 the minimum SDK,
            // 19 a device type word and any other kind the installer package name.
            switch(((AttributeKey)this.payload).kind) {
               case 17:
                  ApplicationInfo targetInfo = context.getApplicationInfo();
                  if (targetInfo != null) {
                     int targetSdk = targetInfo.targetSdkVersion;
                     value = String.valueOf(targetSdk);
                  } else {
                     // A missing ApplicationInfo gives an empty value rather than failing.
                     value = "";
                  }
                  break;
               case 18:
                  ApplicationInfo minInfo = context.getApplicationInfo();
                  if (minInfo != null) {
                     int minSdk = minInfo.minSdkVersion;
                     value = String.valueOf(minSdk);
                  } else {
                     value = "";
                  }
                  break;
               case 19:
                  // Features are tested in a fixed order, so a device that reports both television
                  // and watch is labelled tv. A device with none of the four features gets an
                  // empty value.
                  if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                     value = "tv";
                  } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                     value = "watch";
                  } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                     value = "auto";
                  } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                     value = "embedded";
                  } else {
                     value = "";
                  }
                  break;
               default:
                  String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                  if (installer != null) {
                     // FirebaseCommonRegistrar.safeValue, private in the served firebase-common.
                     value = installer.replace(' ', '_').replace('/', '_');
                  } else {
                     value = "";
                  }
            }

            return new KeyValueHeader((String)this.target, value);
         default:
            String sectionName = (String)this.target;
            ComponentDefinition definition = (ComponentDefinition)this.payload;

            Object created;
            try {
               // The section is opened just before the factory call and closed in finally, so
               // begin and end stay paired on this thread even when the factory throws.
               Trace.beginSection(sectionName);
               created = definition.factory.evaluate(container);
            } finally {
               Trace.endSection();
            }

            return created;
      }
   }

   @Override
   public void registerAuthListener(ResultFuture future) {
      // Case 11 forwards the same future to two registrars, the target first and then the payload.
      // The default branch wraps the payload listener with the executor and attaches it as an
      // id-token listener of the holder taken from the future.
      switch(this.caseId) {
         case 11:
            ((AuthListenerRegistrar)this.target).registerAuthListener(future);
            ((AuthListenerRegistrar)this.payload).registerAuthListener(future);
            break;
         default:
            AuthHolder holder = (AuthHolder)future.get();
            AuthListener listener = (AuthListener)this.payload;
            ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)this.target;
            AuthCallback callback = new AuthCallback(executor, listener);
            holder.addIdTokenListener(callback);
      }

   }

   @Override
   public Object get() {
      // Case 0 applies an acknowledged write batch and returns the resulting local documents. The
      // default branch runs size-triggered garbage collection of the local cache.
      switch(this.caseId) {
         case 0:
            DocumentSync sync = (DocumentSync)this.target;
            WriteContext write = (WriteContext)this.payload;
            MutationBatch batch = (MutationBatch)write.batch;
            ProtoState state = sync.protoState;
            com.google.protobuf.ByteString streamToken = (com.google.protobuf.ByteString)write.streamToken;
            // Calling getClass forces a NullPointerException for a null stream token before it is
            // stored and saved.
            streamToken.getClass();
            state.lastStreamToken = streamToken;
            state.saveMetadata();
            Iterator keys = batch.getKeys().iterator();

            while(keys.hasNext()) {
               DocumentKey key = (DocumentKey)keys.next();
               Query remote = sync.remoteDocuments;
               MutableDocument document = remote.getDocument(key);
               VersionMap versions = (VersionMap)write.docVersions;
               DocumentVersion version = (DocumentVersion)versions.lookup(key);
               boolean hasVersion;
               if (version != null) {
                  hasVersion = true;
               } else {
                  hasVersion = false;
               }

               // Each key in the batch must have an acknowledged version; a missing one fails the
               // assertion.
               Assert.check(hasVersion, "docVersions should contain every doc in the write.");
               // Results are applied only when the stored document is older than the acknowledged
               // version, so a document that is already newer keeps its state.
               if (document.version.compareWith(version) < 0) {
                  List mutations = batch.mutations;
                  int size = mutations.size();
                  ArrayList results = (ArrayList)write.results;
                  int resultCount = results.size();
                  // Mutations and results are paired by index, so their counts must match before
                  // the loop reads results.get(i).
                  Assert.check(resultCount == size, "Mismatch between mutations length (%d) and results length (%d)", size, results.size());

                  for(int i = 0; i < size; ++i) {
                     Mutation mutation = (Mutation)mutations.get(i);
                     DocumentKey mutationKey = mutation.key;
                     DocumentKey documentKey = document.key;
                     // Only mutations aimed at this document's key have their results applied to
                     // it.
                     if (mutationKey.equals(documentKey)) {
                        MutationResult mutationResult = (MutationResult)results.get(i);
                        mutation.applyResult(document, mutationResult);
                     }
                  }

                  int documentState = document.state;
                  // The updated document is written back with the commit version unless
                  // equalsOrdinal reports its state as 1.
                  if (!ScoreFormatter.equalsOrdinal(documentState, 1)) {
                     DocumentVersion commitVersion = (DocumentVersion)write.commitVersion;
                     remote.addDocument(document, commitVersion);
                  }
               }
            }

            // The batch is removed, the store is checked and the batch's overlays are dropped
            // before overlays are recomputed below.
            sync.protoState.removeBatch(batch);
            sync.protoState.checkConsistency();
            sync.overlays.removeForBatch(batch.batchId);
            Query local = sync.localDocuments;
            HashSet changedKeys = new HashSet();

            // Keys whose results carry transform values get fresh overlays, since the acknowledged
            // values can differ from the local ones. Index i of the results matches mutation i of
            // the batch.
            for(int i = 0; i < ((ArrayList)write.results).size(); ++i) {
               MutationResult result = (MutationResult)((ArrayList)write.results).get(i);
               if (!result.transformResults.isEmpty()) {
                  changedKeys.add(((Mutation)batch.mutations.get(i)).key);
               }
            }

            local.saveOverlays(((Query)local.delegate).computeOverlays(changedKeys));
            // Returns the local view of the batch's keys after all of the above updates.
            return sync.localDocuments.getDocuments(batch.getKeys());
         default:
            SparseArray activeTargets = ((DocumentSync)this.target).activeTargets;
            PersistenceHelper helper = (PersistenceHelper)this.payload;
            CacheOptions options = helper.options;
            Object delegate = helper.delegate;
            PendingLoader loader = (PendingLoader)((PremiumSpanListener)delegate).persistence;

            Long pageCount;
            try (Cursor pageCountCursor = loader.statement("PRAGMA page_count").query()) {
               pageCount = pageCountCursor.moveToFirst() ? Long.valueOf(pageCountCursor.getLong(0)) : null;
            }

            long pages = pageCount;

            Long pageSize;
            try (Cursor pageSizeCursor = loader.statement("PRAGMA page_size").query()) {
               pageSize = pageSizeCursor.moveToFirst() ? Long.valueOf(pageSizeCursor.getLong(0)) : null;
            }

            // The cache size is page size times page count. For example, 4096-byte pages times
            // 30000 pages gives 122880000 bytes, which is over the 104857600-byte (100 MiB)
            // threshold, so collection runs.
            long cacheSize = pageSize * pages;
            if (cacheSize >= 104857600L) {
               long startTime = System.currentTimeMillis();
               PendingLoader countLoader = (PendingLoader)((PremiumSpanListener)delegate).persistence;
               long targetCount = countLoader.targetCache.targetCount;

               Long orphanCount;
               // Counts paths that have exactly one row and belong to target 0, which are the
               // orphaned documents considered for collection.
               try (Cursor countCursor = countLoader.statement("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").query()) {
                  orphanCount = countCursor.moveToFirst() ? Long.valueOf(countCursor.getLong(0)) : null;
               }

               // Collect ten percent of all sequence numbers, capped at 1000
               int toCollect = (int)(10 / 100.0F * (orphanCount + targetCount));
               if (toCollect > 1000) {
                  Log.log(1, "LruGarbageCollector", LeadingZeroPadder.withNumber(toCollect, "Capping sequence numbers to collect down to the maximum of 1000 from "));
                  toCollect = 1000;
               }

               long countedTime = System.currentTimeMillis();
               long upperBound;
               if (toCollect == 0) {
                  // With nothing to collect, -1 is used as the bound, so the removal queries below
                  // match only sequence numbers at or below -1.
                  upperBound = -1L;
               } else {
                  // One bounded queue receives target sequence numbers in mode 0 and orphan
                  // sequence numbers in mode 1. Its head after both passes becomes the upper bound
                  // for removal.
                  SequenceHeap heap = new SequenceHeap();
                  heap.capacity = toCollect;
                  heap.queue = new PriorityQueue(toCollect, SequenceHeap.ORDER);
                  TargetCollector targetCollector = new TargetCollector(heap, 0);
                  ActivityClickListener targets = ((PendingLoader)((PremiumSpanListener)delegate).persistence).targetCache;

                  try (Cursor targetCursor = targets.persistence.statement("SELECT target_proto FROM targets").query()) {
                     while(targetCursor.moveToNext()) {
                        targetCollector.accept(targets.decodeTarget(targetCursor.getBlob(0)));
                     }
                  }

                  TargetCollector sequenceCollector = new TargetCollector(heap, 1);

                  try (Cursor sequenceCursor = ((PendingLoader)((PremiumSpanListener)delegate).persistence).statement("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0").query()) {
                     while(sequenceCursor.moveToNext()) {
                        sequenceCollector.accept(sequenceCursor.getLong(0));
                     }
                  }

                  upperBound = (Long)((PriorityQueue)heap.queue).peek();
               }

               long selectedTime = System.currentTimeMillis();
               ActivityClickListener targetCache = ((PendingLoader)((PremiumSpanListener)delegate).persistence).targetCache;
               // The one-element array lets the row callback increment a count that this method
               // reads once the query has finished.
               int[] removedTargets = new int[1];
               Query removal = targetCache.persistence.statement("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
               Object[] removalArgs = new Object[]{upperBound};
               removal.bind(removalArgs);
               TargetIdCollector targetIdCollector = new TargetIdCollector(targetCache, activeTargets, removedTargets, 1);
               removal.forEach(targetIdCollector);
               // Target metadata is written after the removals so the stored count reflects them.
               targetCache.writeMetadata();
               int targetsRemoved = removedTargets[0];
               long targetsTime = System.currentTimeMillis();
               PremiumSpanListener span = (PremiumSpanListener)delegate;
               int[] removedDocuments = new int[1];
               ArrayList removedPaths = new ArrayList();
               // Holds the last path seen, starting at SnapshotVersion.NONE. Each page asks only
               // for paths after it, so pages do not overlap.
               SnapshotVersion[] lastPath = new SnapshotVersion[]{SnapshotVersion.NONE};

               // Remove orphaned documents in pages of 100 paths
               PendingLoader pathLoader;
               Query pathQuery;
               do {
                  pathLoader = (PendingLoader)span.persistence;
                  pathQuery = pathLoader.statement("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
                  Object[] pathArgs = new Object[3];
                  pathArgs[0] = upperBound;
                  pathArgs[1] = EdgeToEdgeController.encodePath(lastPath[0]);
                  pathArgs[2] = 100;
                  pathQuery.bind(pathArgs);
               } while(pathQuery.forEach(new PathCollector(span, removedDocuments, removedPaths, lastPath)) == 100);

               // Paths are gathered across all pages and then removed in one call.
               pathLoader.documentRemover.removeAll(removedPaths);
               int documentsRemoved = removedDocuments[0];
               long documentsTime = System.currentTimeMillis();
               // The log reports the time spent counting, selecting, removing targets and removing
               // documents, plus the total.
               StringBuilder report = ScoreFormatter.startBuilder("LRU Garbage Collection:\n\tCounted targets in " + (countedTime - startTime) + "ms\n");
               Locale locale = Locale.ROOT;
               Log.log(1, "LruGarbageCollector", ScoreFormatter.startBuilder(ScoreFormatter.startBuilder(ScoreFormatter.startBuilder(report.append("\tDetermined least recently used " + toCollect + " sequence numbers in " + (selectedTime - countedTime) + "ms\n").toString()).append("\tRemoved " + targetsRemoved + " targets in " + (targetsTime - selectedTime) + "ms\n").toString()).append("\tRemoved " + documentsRemoved + " documents in " + (documentsTime - targetsTime) + "ms\n").toString()).append("Total Duration: " + (documentsTime - startTime) + "ms").toString());
               // Both paths return a new GcResult, so the caller does not learn how much was
               // removed.
               return new GcResult();
            } else {
               Log.log(1, "LruGarbageCollector", "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold 104857600");
               return new GcResult();
            }
      }
   }

   @Override
   public void onComplete(Task task) {
      Object payload = this.payload;
      Object target = this.target;
      // Case 7 completes the payload intent; case 14 and the default branch launch an in-app
      // review for the exam or typing activity.
      switch(this.caseId) {
         case 7:
            ((IntentHandler)target).completeIntent((Intent)payload);
            return;
         case 14:
            int examMode = OwnExamTyping_Activity.DEFAULT_MODE;
            OwnExamTyping_Activity examActivity = (OwnExamTyping_Activity)target;
            boolean examSuccessful = task.isSuccessful();
            // The review flow is launched only after a successful task with a non-null result. A
            // failure or null result ends here silently.
            if (examSuccessful) {
               ReviewInfo result = (ReviewInfo)task.getResult();
               if (result != null) {
                  ((ReviewManager)payload).launchReviewFlow(examActivity, result).addOnCompleteListener(new CompletionListener(3));
               }
            }
            break;
         default:
            int typingMode = Typing_activity.DEFAULT_MODE;
            Typing_activity typingActivity = (Typing_activity)target;
            boolean typingSuccessful = task.isSuccessful();
            // As in the exam branch, a failed task or a null ReviewInfo ends without a review; the
            // two branches differ only in the activity type and the listener argument.
            if (typingSuccessful) {
               ReviewInfo result = (ReviewInfo)task.getResult();
               if (result != null) {
                  ((ReviewManager)payload).launchReviewFlow(typingActivity, result).addOnCompleteListener(new CompletionListener(4));
               }
            }
      }

   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      // The callback is built with the payload listener and mode 0, and it is used on both paths
      // below.
      ConsentInfoListener listener = (ConsentInfoListener)this.payload;
      ToastResultCallback callback = new ToastResultCallback(listener, 0);
      MainActivity activity = (MainActivity)this.target;
      // When ads can already be requested, the callback is called directly with a null error, so
      // the flow continues as it would after a dismissed form.
      if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
         callback.onConsentFormDismissed(null);
      } else {
         UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback);
      }

   }

   @Override
   public void onSuccess(Object result) {
      Void unused = (Void)result;
      // The target service is used as the Context for both preference files.
      int zero = writeUserDataService.ZERO;
      Context context = (writeUserDataService)this.target;
      SharedPreferences userDetails = context.getSharedPreferences("User_Details", 0);
      SharedPreferences.Editor editor = userDetails.edit();
      long nextWriteTime = System.currentTimeMillis();
      // The next write time is now plus writeTestScoreAfterMinutes minutes. For example, 60 gives 3600000 ms
      // later.
      nextWriteTime += AdManager.writeTestScoreAfterMinutes.intValue() * 60000L;
      editor.putLong("writeTestScoreAfter", nextWriteTime);
      editor.apply();
      SharedPreferences scoreFlags = context.getSharedPreferences("is_write_test_scores", 0);
      SharedPreferences.Editor flagEditor = scoreFlags.edit();
      // The payload names the source whose pending-score flag is cleared. An unknown source
      // changes no flag, yet apply still runs.
      String source = (String)this.payload;
      switch(source) {
         case "Word_Level_SH":
            flagEditor.putBoolean("isWordLevelTest", false);
            break;
         case "OwnTextNew_Practice_SH":
            flagEditor.putBoolean("isOwnTextNewPractice", false);
            break;
         case "Words_Practice_SH":
            flagEditor.putBoolean("isWordPracticeDoing", false);
            break;
         case "PasteOwnText_Practice_SH":
            flagEditor.putBoolean("isPasteOwnTextPractice", false);
            break;
         case "Sentences_Practice_SH":
            flagEditor.putBoolean("isSentPracticeDoing", false);
            break;
         case "Characters_Practice_SH":
            flagEditor.putBoolean("isCharPracticeDoing", false);
            break;
         case "OwnTextOld_Practice_SH":
            flagEditor.putBoolean("isOwnTextOldPractice", false);
            break;
         case "Sentence_Level_SH":
            flagEditor.putBoolean("isSentLevelTest", false);
            break;
         case "ExamMode_Practice_SH":
            flagEditor.putBoolean("isExamModePractice", false);
            break;
         case "Character_Level_SH":
            flagEditor.putBoolean("isCharLevelTest", false);
            break;
         default:
            break;
      }

      // apply writes the flag change asynchronously; the next-write time was committed separately
      // above.
      flagEditor.apply();
   }

   @Override
   public Object then(Task task) {
      // Case 3 resolves the payload against the container's session with the task's result and
      // wraps it in a completed task. The default branch drops the pending entry for the key and
      // passes the same task on.
      switch(this.caseId) {
         case 3:
            Container container = (Container)this.target;
            ResultSource source = (ResultSourceImpl)task.getResult();
            ResultContext session = (ResultContext)container.session;
            return Tasks.forResult(source.resolve(this.payload, session));
         default:
            TaskCache cache = (TaskCache)this.target;
            String key = (String)this.payload;
            // The removal happens under the cache lock, so other code synchronizing on the cache
            // does not see the pending map mid-update, and the original task is returned so its
            // outcome flows on unchanged.
            synchronized(cache) {
               ((Registry)cache.pendingTasks).remove(key);
               return task;
            }
      }
   }
}
