// Stand-in for a Firestore orphaned-document row consumer, named only by app/dispatch2/CallbackDispatcher.java (get() default).
package app.dispatch2;

public class PathCollector {
    public PathCollector(PremiumSpanListener delegate, int[] count, java.util.ArrayList<Object> paths, model.SnapshotVersion[] last) {
    }
}
