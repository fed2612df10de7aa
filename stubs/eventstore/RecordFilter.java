// Stand-in for a Function of Firebase datatransport's SQLiteEventStore, named only by app/dispatch2/CallbackDispatcher.java.
package eventstore;

public interface RecordFilter {
    Object apply(Object input);
}
