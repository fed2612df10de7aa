// Stand-in for gRPC Status, named only by app/dispatch/DispatchRunnable.kt (tag 5).
package app.network;

public class CallStatus {
    public boolean isOk() {
        return true;
    }
}
