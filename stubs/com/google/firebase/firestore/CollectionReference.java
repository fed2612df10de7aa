// Stand-in for Cloud Firestore (not served by Maven Central): a collection; get() lists its stored documents (by id).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads are served from the in-memory map and always succeed at once, whereas a Firestore get()
 * task can fail, for example offline with nothing cached.
 */
public class CollectionReference {
    private final FirebaseFirestore db;
    private final String path;

    CollectionReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, path + "/" + documentPath);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        String prefix = path + "/";
        synchronized (db) {
            for (Map.Entry<String, Map<String, Object>> e : db.documents.tailMap(prefix).entrySet()) {
                if (!e.getKey().startsWith(prefix)) break;
                String id = e.getKey().substring(prefix.length());
                if (id.indexOf('/') < 0) {
                    docs.add(new QueryDocumentSnapshot(id, DocumentReference.copy(e.getValue(), null)));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(docs));
    }
}
