// Stand-in for gRPC Metadata.Key, named only by app/dispatch/DispatchRunnable.kt (tag 4).
package app.network;

public class HeaderKey {
    public final String name;
    public final Object marshaller;

    public HeaderKey(String name, Object marshaller) {
        this.name = name;
        this.marshaller = marshaller;
    }
}
