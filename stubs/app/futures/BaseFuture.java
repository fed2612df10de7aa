// Stand-in for a futures base class (AbstractFuture), named only by app/dispatch/DispatchRunnable.kt (tag 22).
package app.futures;

public class BaseFuture {
    public boolean set(Object value) {
        return true;
    }

    public boolean setException(Throwable throwable) {
        return true;
    }
}
