// Stand-in for Firebase ComponentContainer, EventInternal.Builder and a session holder under one name, named only by app/dispatch2/CallbackDispatcher.java.
package container;

public class Container {
    public Object session;

    public Object get(Class<?> type) {
        return null;
    }

    public void addMetadata(String name, String value) {
    }

    public events.Event build() {
        return new events.Event();
    }
}
