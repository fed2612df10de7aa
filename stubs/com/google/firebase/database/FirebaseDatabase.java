// Stand-in for Firebase Realtime Database (not served by Maven Central): the database.
// A small working database held in memory for this process: a tree of nested maps addressed by "/" paths.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The tree. Leaves are String, Long, Double, Boolean; inner nodes are Map<String,Object>. */
    final Map<String, Object> root = new HashMap<>();
    final List<DatabaseReference> listenedRefs = new ArrayList<>();
    final List<ValueEventListener> listeners = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
