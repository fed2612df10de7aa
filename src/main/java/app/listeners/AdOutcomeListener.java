package app.listeners;

/**
 * Told when the app-open ad is skipped (none ready), dismissed or fails; called before the next load starts.
 */
public interface AdOutcomeListener {

    void onAdSkipped();

    void onDismissed();

    void onFailed();

}
