// Stand-in for gRPC Metadata, named only by app/dispatch/DispatchRunnable.kt (tag 4).
package app.network;

public class Headers {
    public static final Object ASCII_MARSHALLER = new Object();
    public int size;

    public byte[] keyBytes(int index) {
        return new byte[0];
    }

    public Object get(HeaderKey key) {
        return null;
    }
}
