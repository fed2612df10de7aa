// Stand-in for a Firestore target-removal row consumer, named only by app/dispatch2/CallbackDispatcher.java (get() default).
package app.dispatch2;

public class TargetIdCollector {
    public TargetIdCollector(ActivityClickListener targetCache, android.util.SparseArray<Object> activeTargets, int[] count, int kind) {
    }
}
