package app;

/**
 * One row of score history; "No Timer Set" in timerSetting means no saved score to open.
 */
public final class ScoreRecord {

        public String title;
        public String preferences;
        public String timerSetting;
        public String summary;
        public String extraInfo;

}
