package app.listeners;

/**
 * Settings holder kept by the main screen.
 */
public final class TypingSettings {
    public final boolean enabled;

    public TypingSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
