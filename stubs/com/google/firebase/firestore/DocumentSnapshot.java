// Stand-in for Cloud Firestore (not served by Maven Central): a copy of one document (fields null when absent).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /** A field, or a nested one by dotted path ("a.b"). */
    public Object get(String field) {
        Object node = data;
        for (String part : field.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return node;
    }

    public String getString(String field) {
        return (String) get(field);
    }
}
