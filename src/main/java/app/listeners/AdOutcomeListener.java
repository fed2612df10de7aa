package app.listeners;

/**
 * Told when the app-open ad is dismissed or fails; called before the next load starts.
 */
public interface AdOutcomeListener {

    void onDismissed();

    void onFailed();

}
