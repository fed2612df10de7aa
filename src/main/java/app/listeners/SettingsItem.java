package app.listeners;

/**
 * Plain data holder with public mutable fields and no logic: one row of a level-test list.
 */
public final class SettingsItem {
    public String levelNo;
    public String title;
    public String target;
    public String score;
    public boolean isUnlocked;
}
