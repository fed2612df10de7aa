// Stand-in for Firestore's LruGarbageCollector.RollingSequenceNumberBuffer, named only by app/dispatch2/CallbackDispatcher.java (get() default).
package app.dispatch2;

public class SequenceHeap {
    public static final java.util.Comparator<Object> ORDER = (a, b) -> 0;
    public int capacity;
    public Object queue;
}
