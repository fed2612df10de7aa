// Stand-in for Firestore's auth.User, named only by app/dispatch/DispatchRunnable.kt (tag 0).
package app.auth;

public class User {
    public String uid;
}
