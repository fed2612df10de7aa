// Stand-in for Firestore's LruGarbageCollector.Results, named only by app/dispatch2/CallbackDispatcher.java (get() default).
package app.dispatch2;

public class GcResult {
}
