// Stand-in for Firestore's LruGarbageCollector, named only by app/dispatch2/CallbackDispatcher.java (get() default).
package app.dispatch2;

public class PersistenceHelper {
    public cache.CacheOptions options;
    public Object delegate;
}
