// Stand-in for Firebase Realtime Database (not served by Maven Central): a copy of the data at one location.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String last = key;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            last = part;
        }
        return new DataSnapshot(last, node);
    }

    public Object getValue() {
        return value;
    }

    /** Reads the value as String, Integer, Long, Double, Float or Boolean (numbers convert as in Firebase). */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        if (valueType.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (valueType == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (valueType == Long.class) return (T) Long.valueOf(n.longValue());
            if (valueType == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (valueType == Float.class) return (T) Float.valueOf(n.floatValue());
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + valueType.getName());
    }
}
