// Stand-in for Firestore's DocumentReference (local reference set entry), named only by app/dispatch/DispatchRunnable.kt (tag 2).
package app.local;

public class KeyReference {
    public final Object key;
    public final int targetId;

    public KeyReference(Object key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }
}
