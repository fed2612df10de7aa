// Stand-in for a Firestore LRU sequence-number consumer, named only by app/dispatch2/CallbackDispatcher.java (get() default).
package app.dispatch2;

public class TargetCollector {
    public final SequenceHeap heap;
    public final int kind;

    public TargetCollector(SequenceHeap heap, int kind) {
        this.heap = heap;
        this.kind = kind;
    }

    public void accept(Object value) {
    }
}
