// Stand-in for Firebase Realtime Database (not served by Maven Central): a location in the in-memory tree.
// setValue stores a copy and tells every listener at, above or below the location (on the main looper);
// addValueEventListener delivers the current value at once (posted to the main looper), then each change.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A path into FirebaseDatabase's in-memory tree whose write tasks are already complete on return,
 * whereas Firebase completes a setValue task only once the server confirms the write.
 */
public class DatabaseReference {
    private final FirebaseDatabase db;
    private final List<String> path = new ArrayList<>();

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) this.path.add(part);
        }
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        List<ValueEventListener> toCall = new ArrayList<>();
        List<DataSnapshot> snaps = new ArrayList<>();
        synchronized (db) {
            Object copy = normalize(value);
            if (path.isEmpty()) {
                // Writing a non-map value at the root only empties the tree here, whereas Firebase
                // would store that value at the root.
                db.root.clear();
                if (copy instanceof Map) db.root.putAll(castMap(copy));
            } else {
                Map<String, Object> node = db.root;
                for (int i = 0; i < path.size() - 1; i++) {
                    Object next = node.get(path.get(i));
                    if (!(next instanceof Map)) {
                        next = new HashMap<String, Object>();
                        node.put(path.get(i), next);
                    }
                    node = castMap(next);
                }
                if (copy == null) node.remove(getKey());
                else node.put(getKey(), copy);
            }
            // Every listener on a related path is called even when the write left its data
            // unchanged, whereas Firebase raises no event for a write that changes nothing.
            for (int i = 0; i < db.listeners.size(); i++) {
                DatabaseReference ref = db.listenedRefs.get(i);
                if (ref.isPrefixOf(this) || this.isPrefixOf(ref)) {
                    toCall.add(db.listeners.get(i));
                    snaps.add(ref.snapshot());
                }
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < toCall.size(); i++) {
            ValueEventListener l = toCall.get(i);
            DataSnapshot s = snaps.get(i);
            main.post(() -> l.onDataChange(s));
        }
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DataSnapshot now;
        synchronized (db) {
            db.listenedRefs.add(this);
            db.listeners.add(listener);
            now = snapshot();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(now));
        return listener;
    }

    private boolean isPrefixOf(DatabaseReference other) {
        return other.path.size() >= path.size() && other.path.subList(0, path.size()).equals(path);
    }

    private DataSnapshot snapshot() {
        Object node = db.root;
        for (String part : path) {
            node = node instanceof Map ? castMap(node).get(part) : null;
        }
        return new DataSnapshot(getKey(), normalize(node));
    }

    /** Deep copy as the database stores values: whole numbers as Long, other numbers as Double. */
    static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = normalize(e.getValue());
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }
}
