// Stand-in for FCM's EnhancedIntentService, named only by app/dispatch2/CallbackDispatcher.java.
package tasks;

public class IntentHandler {
    public void completeIntent(android.content.Intent intent) {
    }
}
