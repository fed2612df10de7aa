// Stand-in for Firebase datatransport's SQLiteEventStore (as its lambdas see it), named only by app/dispatch2/CallbackDispatcher.java.
package ads;

public class AdsManager {
    public Object eventStore;
    public Object dropLog;
}
