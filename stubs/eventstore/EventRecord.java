// Stand-in for Firebase datatransport's PersistedEvent, named only by app/dispatch2/CallbackDispatcher.java.
package eventstore;

public class EventRecord {
    public final long id;
    public final events.AdUnit unit;
    public final events.Event event;

    public EventRecord(long id, events.AdUnit unit, events.Event event) {
        this.id = id;
        this.unit = unit;
        this.event = event;
    }
}
