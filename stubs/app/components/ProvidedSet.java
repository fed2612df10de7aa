// Stand-in for firebase-components' LazySet, named only by app/dispatch/DispatchRunnable.kt (tag 20).
package app.components;

public class ProvidedSet {
    public java.util.Set<Object> values;
    public java.util.Set<Object> pending = new java.util.HashSet<>();
}
