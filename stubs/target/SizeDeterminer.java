// Stand-in for Glide's ViewTarget.SizeDeterminer (package-private in the served Glide 4.16), named only by
// app/layout/PreDrawListener (flag 1, which no caller uses). Holds only the members that file names.
package target;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class SizeDeterminer {
    public final List<Object> callbacks = new ArrayList<>();
    public View view;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
        return 0;
    }
}
