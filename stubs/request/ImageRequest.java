// Stand-in for Glide's SizeReadyCallback (SingleRequest.onSizeReady), named only by
// app/layout/PreDrawListener (flag 1, which no caller uses).
package request;

public interface ImageRequest {
    void onSizeReady(int width, int height);
}
