/*
 * Holds app-wide settings as public mutable fields on one shared instance, with getters for most
 * of them. adNetwork selects the ad classes: yandex picks the Yandex ones and any other value
 * picks AdMob.
 */
package unnamed;

public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public int rewardCoins = 50;
    public boolean freeSave = true;
    public String removeAdsSku = "";
    public boolean exitReward = true;
    public String adNetwork = "admob";

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public int getRewardCoins() {
        return rewardCoins;
    }

    public boolean isFreeSaveEnabled() {
        return freeSave;
    }

    public boolean hasRemoveAdsSku() {
        return !removeAdsSku.isEmpty();
    }

    public String getRemoveAdsSku() {
        return removeAdsSku;
    }

    public boolean isExitRewardEnabled() {
        return exitReward;
    }
}
