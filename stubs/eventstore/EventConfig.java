// Stand-in for Firebase datatransport's EventStoreConfig, named only by app/dispatch2/CallbackDispatcher.java.
package eventstore;

public class EventConfig {
    public int loadBatchSize;
}
