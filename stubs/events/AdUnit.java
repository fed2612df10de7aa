// Stand-in for Firebase datatransport's TransportContext, named only by app/dispatch2/CallbackDispatcher.java.
package events;

public class AdUnit {
    public priority.Priority priority;
    public String name;
    public Object extras;

    public static query.Query builder() {
        return new query.Query();
    }
}
