// Stand-in for Firestore's FirestoreCallCredentials/Datastore whitelisted header names, named only by app/dispatch/DispatchRunnable.kt (tag 4).
package app.remote;

public final class HeaderNames {
    public static final java.util.Set<String> LOGGED = new java.util.HashSet<>();
}
