// Stand-in for FCM's RequestDeduplicator pending-request map, named only by app/dispatch2/CallbackDispatcher.java.
package registry;

public class Registry {
    public Object remove(Object key) {
        return null;
    }
}
