// Stand-in for Firebase datatransport's Priority, named only by app/dispatch2/CallbackDispatcher.java.
package priority;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
