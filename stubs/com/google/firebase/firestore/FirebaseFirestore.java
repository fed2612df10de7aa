// Stand-in for Cloud Firestore (not served by Maven Central): the database.
// A small working document store held in memory for this process: documents by path
// ("coll/doc/subcoll/doc"), each a map of fields. Calls return completed Tasks (served play-services-tasks).
package com.google.firebase.firestore;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Stored documents by full path, in path order. */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
