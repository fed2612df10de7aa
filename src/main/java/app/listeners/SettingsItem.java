package app.listeners;

/**
 * Plain data holder with public mutable fields and no logic.
 */
public final class SettingsItem {
    public String title;
    public String subtitle;
    public String description;
    public String link;
    public boolean enabled;
}
