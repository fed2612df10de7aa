// Stand-in for Firestore's ConnectivityMonitor.NetworkStatus, named only by app/dispatch/DispatchRunnable.kt (tag 6).
package app.remote;

public enum Reachability {
    REACHABLE, UNREACHABLE
}
