// Stand-in for Firestore's LruGarbageCollector.Params, named only by app/dispatch2/CallbackDispatcher.java.
package cache;

public class CacheOptions {
}
