/*
 * Full-screen callback for a rewarded interstitial shown from MainActivity. A click adds to the
 * ad-click count in the "AdClickCounter" preferences that AdGateClickListener reads. Dismissal or
 * a show failure clears the AdManager slot the ad came from and asks for a new ad. Dismissal also
 * opens the test level chosen before the ad, as a Typing_activity with the isWatchRewardAd extra.
 * Variant 0 works with the second slot and loadRewardedAd; any other variant works with the first
 * slot and loadRewardedInterstitialAd.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.Typing_activity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class RewardAdTask extends FullScreenContentCallback {
    public final int variant;

    public final MainActivity activity;
    /**
     * "Char" and "Word" are matched exactly; any other value takes the sentence lists.
     */
    public final String testName;
    /**
     * Zero-based position in that type's test list, compared on dismissal with the activity's
     * pending index for the type.
     */
    public final int levelIndex;


    public RewardAdTask(MainActivity activity, String testName, int levelIndex, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.testName = testName;
        this.levelIndex = levelIndex;
    }

    // Counts the ad click; the stored count expires after one day.
    @Override
    public final void onAdClicked() {
        // Both branches are identical, so the variant makes no difference here.
        switch (variant) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // The count written is MainActivity's in-memory field plus one, and it replaces
                // whatever value was stored.
                mainActivity.adClickCount++;
                SharedPreferences.Editor edit = mainActivity.getSharedPreferences("AdClickCounter", 0).edit();
                edit.putInt("adClickCount", mainActivity.adClickCount);
                // 1440 minutes is 86,400,000 ms, and each click moves the expiry to a day after
                // that click. For example, clicks at hour 0 and hour 20 keep the count until hour
                // 44, after which AdGateClickListener resets it.
                edit.putLong("ExpireTime", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1440));
                edit.apply();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                mainActivity.adClickCount++;
                SharedPreferences.Editor edit = mainActivity.getSharedPreferences("AdClickCounter", 0).edit();
                edit.putInt("adClickCount", mainActivity.adClickCount);
                edit.putLong("ExpireTime", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1440));
                edit.apply();
                return;
            }
        }
    }

    private void unusedHookTwo() {
    }

    // Drops the used ad, loads the next one and opens the chosen test level.
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (variant) {
            case 0: {
                // Clearing the slot first means a later click cannot pick up this already-shown
                // ad.
                AdManager.rewardedInterstitialAdSecond = null;
                MainActivity mainActivity = this.activity;
                AdManager.loadRewardedAd(mainActivity);
                String name = this.testName;
                // Only an exact "Char" takes this branch; "Word" is checked next, and anything
                // else is treated as a sentence test.
                boolean equals = name.equals("Char");
                int index = this.levelIndex;
                if (equals) {
                    // The level opens only if the activity's pending character index still equals
                    // the index captured at construction; otherwise dismissal ends after the
                    // reload request.
                    if (mainActivity.pendingCharTestIndex == index) {
                        // Saves the list view's instance state into the activity before the next
                        // screen starts.
                        mainActivity.characterListState = mainActivity.characterTestListView.onSaveInstanceState();
                        mainActivity.lastTestType = "Character";
                        Intent intent = new Intent(mainActivity, Typing_activity.class);
                        // get(index) throws if the index is outside the list; the element is cast
                        // to SettingsItem to read its title, level number and target.
                        intent.putExtra("Title", ((SettingsItem) mainActivity.characterTestList.get(index)).title);
                        intent.putExtra("PracticeOrTest", "Test");
                        intent.putExtra("CorWorS", "Character");
                        intent.putExtra("LevelNo", ((SettingsItem) mainActivity.characterTestList.get(index)).levelNo);
                        intent.putExtra("TargetScore", ((SettingsItem) mainActivity.characterTestList.get(index)).target);
                        // Every level opened from this callback carries isWatchRewardAd set to
                        // true.
                        intent.putExtra("isWatchRewardAd", true);
                        mainActivity.startActivity(intent);
                        // startActivity only queues the launch, so these fields are still set
                        // before this activity is paused.
                        mainActivity.previousTest = "Character_Test";
                        // testLevelNo is one-based, so index 0 stores level 1.
                        mainActivity.testLevelNo = index + 1;
                        return;
                    }
                    return;
                } else if (name.equals("Word")) {
                    // This is the same flow for the word list, guarded by pendingWordTestIndex.
                    if (mainActivity.pendingWordTestIndex == index) {
                        mainActivity.wordListState = mainActivity.wordTestListView.onSaveInstanceState();
                        mainActivity.lastTestType = "Word";
                        Intent intent = new Intent(mainActivity, Typing_activity.class);
                        intent.putExtra("Title", ((SettingsItem) mainActivity.wordTestList.get(index)).title);
                        intent.putExtra("PracticeOrTest", "Test");
                        intent.putExtra("CorWorS", "Word");
                        intent.putExtra("LevelNo", ((SettingsItem) mainActivity.wordTestList.get(index)).levelNo);
                        intent.putExtra("TargetScore", ((SettingsItem) mainActivity.wordTestList.get(index)).target);
                        intent.putExtra("isWatchRewardAd", true);
                        mainActivity.startActivity(intent);
                        mainActivity.previousTest = "Word_Test";
                        mainActivity.testLevelNo = index + 1;
                        return;
                    }
                    return;
                } else if (mainActivity.pendingSentTestIndex == index) {
                    mainActivity.sentenceListState = mainActivity.sentenceTestListView.onSaveInstanceState();
                    mainActivity.lastTestType = "Sentence";
                    Intent intent = new Intent(mainActivity, Typing_activity.class);
                    intent.putExtra("Title", ((SettingsItem) mainActivity.sentenceTestList.get(index)).title);
                    intent.putExtra("PracticeOrTest", "Test");
                    intent.putExtra("CorWorS", "Sentence");
                    intent.putExtra("LevelNo", ((SettingsItem) mainActivity.sentenceTestList.get(index)).levelNo);
                    intent.putExtra("TargetScore", ((SettingsItem) mainActivity.sentenceTestList.get(index)).target);
                    intent.putExtra("isWatchRewardAd", true);
                    mainActivity.startActivity(intent);
                    mainActivity.previousTest = "Sentence_Test";
                    mainActivity.testLevelNo = index + 1;
                    return;
                } else {
                    return;
                }
            }
            default: {
                // The default variant clears and reloads the first slot; the level handling below
                // matches case 0 line for line.
                AdManager.rewardedInterstitialAd = null;
                MainActivity mainActivity = this.activity;
                AdManager.loadRewardedInterstitialAd(mainActivity);
                String name = this.testName;
                boolean equals = name.equals("Char");
                int index = this.levelIndex;
                if (equals) {
                    if (mainActivity.pendingCharTestIndex == index) {
                        mainActivity.characterListState = mainActivity.characterTestListView.onSaveInstanceState();
                        mainActivity.lastTestType = "Character";
                        Intent intent = new Intent(mainActivity, Typing_activity.class);
                        intent.putExtra("Title", ((SettingsItem) mainActivity.characterTestList.get(index)).title);
                        intent.putExtra("PracticeOrTest", "Test");
                        intent.putExtra("CorWorS", "Character");
                        intent.putExtra("LevelNo", ((SettingsItem) mainActivity.characterTestList.get(index)).levelNo);
                        intent.putExtra("TargetScore", ((SettingsItem) mainActivity.characterTestList.get(index)).target);
                        intent.putExtra("isWatchRewardAd", true);
                        mainActivity.startActivity(intent);
                        mainActivity.previousTest = "Character_Test";
                        mainActivity.testLevelNo = index + 1;
                        return;
                    }
                    return;
                } else if (name.equals("Word")) {
                    if (mainActivity.pendingWordTestIndex == index) {
                        mainActivity.wordListState = mainActivity.wordTestListView.onSaveInstanceState();
                        mainActivity.lastTestType = "Word";
                        Intent intent = new Intent(mainActivity, Typing_activity.class);
                        intent.putExtra("Title", ((SettingsItem) mainActivity.wordTestList.get(index)).title);
                        intent.putExtra("PracticeOrTest", "Test");
                        intent.putExtra("CorWorS", "Word");
                        intent.putExtra("LevelNo", ((SettingsItem) mainActivity.wordTestList.get(index)).levelNo);
                        intent.putExtra("TargetScore", ((SettingsItem) mainActivity.wordTestList.get(index)).target);
                        intent.putExtra("isWatchRewardAd", true);
                        mainActivity.startActivity(intent);
                        mainActivity.previousTest = "Word_Test";
                        mainActivity.testLevelNo = index + 1;
                        return;
                    }
                    return;
                } else if (mainActivity.pendingSentTestIndex == index) {
                    mainActivity.sentenceListState = mainActivity.sentenceTestListView.onSaveInstanceState();
                    mainActivity.lastTestType = "Sentence";
                    Intent intent = new Intent(mainActivity, Typing_activity.class);
                    intent.putExtra("Title", ((SettingsItem) mainActivity.sentenceTestList.get(index)).title);
                    intent.putExtra("PracticeOrTest", "Test");
                    intent.putExtra("CorWorS", "Sentence");
                    intent.putExtra("LevelNo", ((SettingsItem) mainActivity.sentenceTestList.get(index)).levelNo);
                    intent.putExtra("TargetScore", ((SettingsItem) mainActivity.sentenceTestList.get(index)).target);
                    intent.putExtra("isWatchRewardAd", true);
                    mainActivity.startActivity(intent);
                    mainActivity.previousTest = "Sentence_Test";
                    mainActivity.testLevelNo = index + 1;
                    return;
                } else {
                    return;
                }
            }
        }
    }

    // Drops the used ad and loads the next one.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (variant) {
            case 0:
                // Uses the same slot pairing as onAdDismissedFullScreenContent(), but no level is opened.
                AdManager.rewardedInterstitialAdSecond = null;
                AdManager.loadRewardedAd(this.activity);
                return;
            default:
                // Other variants clear the first slot and request a new first-slot ad.
                AdManager.rewardedInterstitialAd = null;
                AdManager.loadRewardedInterstitialAd(this.activity);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
