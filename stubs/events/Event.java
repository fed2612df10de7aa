// Stand-in for Firebase datatransport's EventInternal, named only by app/dispatch2/CallbackDispatcher.java.
package events;

public class Event {
    public container.Container toBuilder() {
        return new container.Container();
    }
}
