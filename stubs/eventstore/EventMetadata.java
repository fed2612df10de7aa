// Stand-in for Firebase datatransport's SQLiteEventStore.Metadata, named only by app/dispatch2/CallbackDispatcher.java.
package eventstore;

public class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
