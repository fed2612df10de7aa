// Stand-in for FCM's RequestDeduplicator, named only by app/dispatch2/CallbackDispatcher.java.
package tasks;

public class TaskCache {
    public Object pendingTasks;
}
