// Stand-in for Cloud Firestore (not served by Maven Central): a document. set/delete change the in-memory store at
// once; set(data, SetOptions.merge()) merges nested maps. FieldValue.serverTimestamp() becomes the Date of the write,
// whole numbers are stored as Long.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A path into FirebaseFirestore's in-memory document map; writes take effect and their tasks
 * complete before returning, whereas Firestore completes them when the server confirms the write.
 */
public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        Map<String, Object> fields = copy(asMap(data), new Date());
        synchronized (db) {
            db.documents.put(path, fields);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        if (!options.merge) {
            return set(data);
        }
        Map<String, Object> fields = copy(asMap(data), new Date());
        synchronized (db) {
            Map<String, Object> old = db.documents.get(path);
            if (old == null) {
                db.documents.put(path, fields);
            } else {
                merge(old, fields);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (db) {
            db.documents.remove(path);
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields;
        synchronized (db) {
            Map<String, Object> stored = db.documents.get(path);
            fields = stored == null ? null : copy(stored, null);
        }
        return Tasks.forResult(new DocumentSnapshot(getId(), fields));
    }

    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object old = into.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                merge(castMap(old), castMap(e.getValue()));
            } else {
                into.put(e.getKey(), e.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object data) {
        // Any non-map throws here, whereas Firestore also accepts custom objects and maps their
        // fields and getters to document fields.
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Only maps can be stored here, not " + data);
        }
        return (Map<String, Object>) data;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** Deep copy; with a time given, server timestamps become that time (as stored). */
    static Map<String, Object> copy(Map<?, ?> map, Date now) {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            out.put(String.valueOf(e.getKey()), copyValue(e.getValue(), now));
        }
        return out;
    }

    private static Object copyValue(Object v, Date now) {
        if (v instanceof Map) return copy((Map<?, ?>) v, now);
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(copyValue(o, now));
            return out;
        }
        // Server timestamps and dates are read back as Date, whereas Firestore's getData returns
        // such fields as Timestamp objects.
        if (v == FieldValue.SERVER_TIMESTAMP && now != null) return new Date(now.getTime());
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        return v;
    }
}
