/*
 * Shows one custom skin with its preview and lets the user step through the numbered variants of
 * its category, like or report it, unlock it with coins, save it to storage or open it in the
 * game. The skin arrives as serialized JSON under "JSON_OBJECT_KEY", taken from saved state first
 * and from the intent otherwise. onCreate builds the ContentItem, wires the views, then the view
 * models and the ads. updateActionButtons picks one of four button states and runs again after a
 * switch, an unlock or a save. Two rewarded-ad providers are loaded, and which one is used depends
 * on whether AdMob is enabled; back presses offer the ad until rewardShown is set.
 */
package com.calrovan.project.apps.skins;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.calrovan.project.activity.ActivityShop;
import com.calrovan.project.ads.abs.AbstractBanner;
import com.calrovan.project.ads.abs.AbstractInterstitial;
import com.calrovan.project.ads.admob.AdMobManager;
import com.calrovan.project.ads.yandex.YandexAdsManager;
import com.calrovan.project.model.Reward;
import com.calrovan.project.util.network.NetworkManager;
import com.craftblockstudio.skinsforminecraftpe.R;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.BaseContentActivity;
import unnamed.BillingManager;
import unnamed.CoinsBar;
import unnamed.CoinsManager;
import unnamed.ContentFiles;
import unnamed.ContentItem;
import unnamed.ContentViewModel;
import unnamed.CrashReporter;
import unnamed.ExitDialog;
import unnamed.FormatUtils;
import unnamed.GameLauncher;
import unnamed.LayoutHelper;
import unnamed.LikesViewModel;
import unnamed.LocaleHelper;
import unnamed.MessageDialog;
import unnamed.PermissionHelper;
import unnamed.ReportDialog;
import unnamed.RewardDialog;
import unnamed.RewardLogger;
import unnamed.SafeClickListener;
import unnamed.SavedItems;
import unnamed.ScreenTracker;
import unnamed.SerializableJson;
import unnamed.SkinUtils;
import unnamed.Subscription;
import unnamed.ThemeColors;
import unnamed.Toasts;
import unnamed.ViewStyler;

/**
 * Fields such as skin, isSaved, settings, helper, coinsHelper, progressBar and removeAdsText are
 * inherited from BaseContentActivity. Implementing OnUserEarnedRewardListener lets this activity
 * be passed straight to RewardedInterstitialAd.show, which routes the earned reward into
 * grantCoinReward.
 */
public class ActivitySkinsCustom extends BaseContentActivity implements OnUserEarnedRewardListener {

    public FloatingActionButton fabSave;
    public FloatingActionButton fabBack;
    public Button buttonBuy;
    public FloatingActionButton fabRemove;
    public ConstraintLayout saveLayout;
    public ImageView likeButton;
    public TextView sizeText;
    public TextView likesText;
    public LikesViewModel likesViewModel;
    public ContentViewModel contentViewModel;
    /**
     * Set when the AdMob rewarded interstitial loads and reset to null when loading fails, so a
     * null value blocks the exit offer in canShowRewardedAd.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Yandex rewarded ad, created only when AdMob is disabled; it stays null otherwise.
     */
    public RewardedAd rewardedAd;
    public TextView skinNumberText;
    public LinearLayout skinNumberLayout;
    public LinearLayout fabLayout;
    public AbstractBanner banner;
    /**
     * Mirrors the last like state pushed by contentViewModel through updateLikeIcon; onLikeClick
     * reads it as the state before the toggle.
     */
    public boolean liked = false;
    /**
     * Once true, canShowRewardedAd returns false, so the exit dialog is offered at most until an
     * ad is shown, fails to show, is dismissed, pays out, or the user declines.
     */
    public boolean rewardShown = false;

    /**
     * =================================
     * ==========    LISTENERS   =======
     * =================================
     */
    private void onHideClick(View v) {
        // Used as the fab action in the default state, where the skin can be neither saved nor
        // played.
        setFabsVisibility(View.GONE);
    }

    /**
     * The regex matches the string form of all saved items when one JSON object holds both this
     * category and this name, in either key order. For example, category "boys" and name
     * "skin3.png" match {"category":"boys","name":"skin3.png"} and
     * {"name":"skin3.png","category":"boys"} alike. The leading and trailing .* let the object sit
     * anywhere in the string.
     */
    private void checkSkinCatalog() {
        final String CATALOG_REGEX = "(.*[{].*\"category\":\"" +
                skin.getCategory() +
                "\".*\"name\":\"" +
                skin.getName() +
                "\".*[}].*)|(.*[{].*\"name\":\"" +
                skin.getName() +
                "\".*\"category\":\"" +
                skin.getCategory() +
                "\".*[}].*)";
        // Runs on a background thread through runCatalogCheck, so isSaved is written off the main
        // thread.
        isSaved = SavedItems.instance.getAll().toString().matches(CATALOG_REGEX);
    }

    private void onPreviousClick(View view) {
        switchSkin(false);
    }

    private void onNextClick(View view) {
        switchSkin(true);
    }

    private void onBuyClick(View view) {
        // Request code 8 is handed on to the storage permission request made after a successful
        // coin unlock.
        tryUnlockSkin(ActivitySkinsCustom.this, 8);
    }

    private void onRemoveClick(View view) {
        saveSkin();
    }

    private void onLikeClick(View view) {
        if(contentViewModel == null) {
            return;
        }
        contentViewModel.toggleLike();

        likeButton.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(likeButton.getContext(), R.anim.scale_reverse);
        likeButton.startAnimation(animation);

        // A remote like is added only when moving from not liked to liked and the view model has
        // not sent one for this skin before, so toggling repeatedly cannot add more than one like.
        // The like count is reloaded either way.
        if (!liked && !contentViewModel.isLikeSent()) {
            likesViewModel.addLike();
        }
        likesViewModel.reload();
        // liked still holds the state before the toggle, because the new value reaches
        // updateLikeIcon later through LiveData. Negating it therefore passes the new state.
        onLikeToggled(!liked);
    }

    private void onReportClick(View view) {
        ReportDialog.newInstance(skin.getCategory() +
                "-" +
                SkinUtils.formatName(skin.getName()))
                .showDialog(getSupportFragmentManager(), "ReportDialog");
    }

    private void onShareClick(View v) {
        // Opens the current skin in the game together with the current settings serialized to
        // JSON.
        GameLauncher.open(ActivitySkinsCustom.this, skin, settings.toJson());
    }

    private void onSaveClick(View v) {
        trySaveSkin(ActivitySkinsCustom.this, 8);
    }

    @Override
    public void showSaveState() {
        // Save icon with primary colors; tapping writes the skin to storage through trySaveSkin.
        setFabStyle(R.drawable.ic_fab_save, ThemeColors.primaryNormal, ThemeColors.primaryPressed, ThemeColors.primaryRipple);
        fabSave.setOnClickListener(ActivitySkinsCustom.this::onSaveClick);

        fabSave.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.VISIBLE);

        buttonBuy.setVisibility(View.GONE);
        fabRemove.setVisibility(View.GONE);
    }

    public void showOwnedState() {
        // Once installed, the fab switches to a play icon in accent colors that opens the game,
        // and the remove fab becomes visible.
        fabSave.setOnClickListener(this::onShareClick);
        setFabStyle(R.drawable.ic_fab_play, ThemeColors.accentNormal, ThemeColors.accentPressed, ThemeColors.accentRipple);
        fabSave.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.VISIBLE);
        buttonBuy.setVisibility(View.GONE);
        fabRemove.setVisibility(View.VISIBLE);
    }

    public void showDefaultState() {
        // Play icon in primary colors whose tap only hides the fabs; used when a free skin cannot
        // be saved.
        setFabStyle(R.drawable.ic_fab_play, ThemeColors.primaryNormal, ThemeColors.primaryPressed, ThemeColors.primaryRipple);
        fabSave.setOnClickListener(this::onHideClick);
        fabSave.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.VISIBLE);
        buttonBuy.setVisibility(View.GONE);
        fabRemove.setVisibility(View.GONE);
    }

    public void showLockedState() {
        fabSave.setVisibility(View.GONE);
        saveLayout.setVisibility(View.GONE);
        fabRemove.setVisibility(View.GONE);
        buttonBuy.setVisibility(View.VISIBLE);
        // Builds the button label from the unlock string, a space and the formatted price of the
        // current skin.
        buttonBuy.setText(getString(R.string.unlock)
                    .concat(" ")
                    .concat(getString(R.string.coins_amount_format, skin.getPrice())));
    }

    public void setFabStyle(int resid, int normalColor, int pressedColor, int rippleColor) {
        fabSave.setImageResource(resid);
        fabSave.setColorNormal(normalColor);
        fabSave.setColorPressed(pressedColor);
        fabSave.setColorRipple(rippleColor);
    }

    public final void runCatalogCheck() {
        // AsyncTask.execute runs the regex scan on a background executor, keeping the scan over
        // the whole saved list off the main thread.
        AsyncTask.execute(this::checkSkinCatalog);
    }

    public final void onCatalogStateChanged(Boolean isAvailable) {
    }

    public final void updateLikeIcon(Boolean isLiked) {
        liked = isLiked;
        // liked is stored before the null check, so onLikeClick sees the right state even if the
        // like button view is missing.
        if(likeButton == null) {
            return;
        }
        if(isLiked) {
            likeButton.setImageResource(R.drawable.like_on);
        } else {
            likeButton.setImageResource(R.drawable.like_off);
        }
    }

    public void updateLikesText(Integer likes) {
        if(likesText != null) {
            likesText.setText(FormatUtils.formatLikes(likes));
        }
    }

    public final void initViewModels() {
        // Likes are keyed by SkinUtils.getKey(skin); switchSkin moves this key when the variant
        // changes.
        likesViewModel = LikesViewModel.create(this, SkinUtils.getKey(skin));
        if(likesViewModel.getLikes() != null) {
            likesViewModel.getLikes().observe(this, this::updateLikesText);
        }

        //initialize previews view model
        contentViewModel = new ViewModelProvider(this, new ContentViewModel.Factory(getApplication(), skin))
                .get(ContentViewModel.class);
        contentViewModel.getState().observe(this, this::onCatalogStateChanged);
        contentViewModel.getLikeState().observe(this, this::updateLikeIcon);
    }

    @Override
    public void setActionVisibility(int visibility) {
        fabSave.setVisibility(visibility);
    }

    public final void updateCountText(int index, int count) {
        try {
            // Formats as "index / count" with the app's locale, for example "3 / 10". With a
            // single variant the text is made invisible but keeps its space in the layout.
            skinNumberText.setText(String.format(LocaleHelper.getLocale(this), "%d / %d", index, count));
            if (count > 1) {
                skinNumberText.setVisibility(View.VISIBLE);
            } else {
                skinNumberText.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Failures here, such as a missing text view, are reported instead of crashing the
            // screen.
            CrashReporter.getInstance().recordException(e);
        }
    }

    public final void updateLayoutOrientation(int orientation) {
        RelativeLayout.LayoutParams textSkinParam = (RelativeLayout.LayoutParams) skinNumberLayout.getLayoutParams();
        RelativeLayout.LayoutParams fabLayoutParam = (RelativeLayout.LayoutParams) fabLayout.getLayoutParams();
        int valueInDP = 8;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts 8 dp to pixels for this screen; at a density of 2.0 this gives 16 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDP, metrics);
        // Landscape puts the fabs bottom-start with the dp margin and shifts the counter left by
        // 64. Portrait centers both along the bottom and clears both margins.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fabLayout.setGravity(Gravity.BOTTOM|Gravity.START);
            fabLayoutParam.leftMargin = margin;
            skinNumberLayout.setGravity(Gravity.LEFT);
            textSkinParam.leftMargin = 64;
        } else {
            skinNumberLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            fabLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
            fabLayoutParam.leftMargin = 0;
            textSkinParam.leftMargin = 0;
        }
        // Layout params are written back so the margin changes take effect.
        fabLayout.setLayoutParams(fabLayoutParam);
        skinNumberLayout.setLayoutParams(textSkinParam);
    }

    public void grantCoinReward() {
        int coins = AppConfig.getInstance().getRewardCoins();
        RewardLogger.log(this,
                "coins",
                coins,
                "Ads");
        // Setting rewardShown here also covers rewards paid through the AdMob listener path, so
        // the exit offer is not shown again.
        rewardShown = true;
        CoinsManager.addCoins(coins);
        CoinsBar.refresh(this);

        Reward reward = new Reward("coins", coins, "", R.drawable.coins2, "");
        // Showing a dialog fragment can throw, for example after the activity state is saved, so a
        // failure is only printed and the coins already granted are kept.
        try {
            RewardDialog rewardDialogFragment = new RewardDialog().setReward(reward);
            rewardDialogFragment.show(getSupportFragmentManager(), "Ads");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        grantCoinReward();
    }

    public final void switchSkin(boolean next) {
        int saveIndex;
        String saveFileName;

        // Splits the file link into directory, file name and extension. For ".../boys/skin7.png"
        // this gives filePath ".../boys/", fileName "skin7.png", fileType ".png", index 7 and
        // baseName "skin".
        String filePath = skin.getFileLink().substring(0, skin.getFileLink().lastIndexOf('/') + 1);
        String fileName = skin.getFileLink().substring(skin.getFileLink().lastIndexOf('/') + 1);
        String fileType = fileName.substring(fileName.lastIndexOf('.'));
        // All digits in the file name are joined into the index, so the name must hold no digits
        // other than the variant number. A name without digits makes parseInt throw.
        int index = Integer.parseInt(fileName.replaceAll("\\D+", ""));
        String baseName = fileName.substring(0, fileName.lastIndexOf(String.valueOf(index)));

        String picturePath = skin.getImageLink().substring(0, skin.getImageLink().lastIndexOf('/') + 1);
        String pictureName = skin.getImageLink().substring(skin.getImageLink().lastIndexOf('/') + 1);
        String picType = pictureName.substring(pictureName.lastIndexOf('.'));
        // The image name is cut at the same index, so the image file must carry the same number as
        // the skin file.
        String picBase = pictureName.substring(0, pictureName.lastIndexOf(String.valueOf(index)));

        // Wraps around the category: with a count of 10, next from 10 goes to 1 and previous from
        // 1 goes to 10.
        if(next) {//if next skin
            saveIndex = index + 1;
            if(saveIndex > skin.getCount()) {
                saveIndex = 1;
            }
        } else {//if previous skin
            saveIndex = index - 1;
            if(saveIndex < 1) {
                saveIndex = skin.getCount();
            }
        }

        saveFileName = filePath + baseName + saveIndex + fileType;

        String savePicName = picturePath + picBase + saveIndex + picType;
        // The price is looked up per category and variant index, so neighbouring variants can
        // differ in paid state.
        int price = ContentFiles.getPrice(skin.getCategory(), saveIndex);

        JSONObject intentObject = new JSONObject();
        try {
            intentObject.put("id", "Skins");
            intentObject.put("name", baseName + saveIndex + fileType);
            intentObject.put("image_link", savePicName);
            intentObject.put("file_link", saveFileName);
            intentObject.put("category", skin.getCategory());
            intentObject.put("count", skin.getCount());
            intentObject.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaces the current skin entirely; later calls such as updateActionButtons and the view
        // model updates read this new item.
        skin = new ContentItem(intentObject);
        updateActionButtons();
        updateCountText(saveIndex, skin.getCount());
        SkinUtils.loadPreview(this, saveFileName, this::onPreviewLoaded);
        if(likesViewModel != null) {
            likesViewModel.setKey(SkinUtils.getKey(skin));
        }
        contentViewModel.setContent(getApplication(), skin);
        // Observers are detached and attached again after setContent, so they follow the LiveData
        // the view model now returns. A newly attached observer receives the current value, which
        // resets the like icon for the new variant.
        contentViewModel.getState().removeObservers(this);
        contentViewModel.getLikeState().removeObservers(this);
        contentViewModel.getState().observe(this, this::onCatalogStateChanged);
        contentViewModel.getLikeState().observe(this, this::updateLikeIcon);

        // Makes the menu run through onPrepareOptionsMenu again for the new skin.
        invalidateOptionsMenu();
    }

    public void tryUnlockSkin(Activity activity, int requestCode) {
        // With enough coins, the balance is reduced only when CoinsManager.purchase returns true.
        // The permission request, button refresh and unlock notice run after either result.
        if(CoinsManager.getBalance() >= skin.getPrice()) {
            if (CoinsManager.purchase(skin)) {
                coinsHelper.spend(skin.getPrice());
            }
            PermissionHelper.requestStorageAccess(activity, requestCode);
            updateActionButtons();
            contentViewModel.onUnlocked();
        } else {
            // Without enough coins, billing starts for the coin pack that CoinsManager maps to
            // this price.
            BillingManager.getInstance().purchase(this, this, CoinsManager.getCoinsSku(skin.getPrice()));
        }
    }

    public void saveSkin() {
        // Without write permission nothing happens; the buttons keep their state.
        boolean hasPermissions = PermissionHelper.hasPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermissions) {
            ContentFiles.save(this, skin);
            SavedItems.instance.update(skin.getId());
            updateActionButtons();
            // Only free skins notify the view model here; paid skins have already notified it in
            // tryUnlockSkin.
            if(!skin.isPaid()) {
                contentViewModel.onUnlocked();
            }
        }
    }

    public void onEditClick() {
        // Editing needs the skin to be unlocked or a subscription to be active; permission is then
        // requested with code 1001.
        if(CoinsManager.isUnlocked(skin.getId()) || Subscription.isActive()) {
            PermissionHelper.requestStorageAccess(this, 1001);
        } else {
            MessageDialog.show(this, R.string.warning, R.string.edit_paid_skin, true);
        }
    }

    @Override
    public void updateActionButtons() {
        // The first matching branch wins. An installed skin shows the owned state even if it is
        // paid. Unlock or subscription comes next, then locked for paid skins. A free skin can be
        // saved only if the config allows free saving; otherwise it gets the default state.
        if(SkinUtils.isInstalled(this, skin)) {
            showOwnedState();
        } else if(CoinsManager.isUnlocked(skin.getId()) || Subscription.isActive()) {
            showSaveState();
        } else if(skin.isPaid()) {
            showLockedState();
        } else if(!skin.isPaid() && AppConfig.getInstance().isFreeSaveEnabled()) {
            showSaveState();
        } else {
            showDefaultState();
        }
    }

    public void initViews() {
        FloatingActionButton backButton = findViewById(R.id.fab_back);
        FloatingActionButton nextButton = findViewById(R.id.fab_next);
        // Navigation is wired only for categories with more than one variant; otherwise both
        // arrows stay invisible but keep their space.
        if(skin.getCount() > 1) {
            backButton.setOnClickListener(this::onPreviousClick);
            nextButton.setOnClickListener(this::onNextClick);
        } else {
            backButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }

        this.buttonBuy = findViewById(R.id.buttonBuy);
        buttonBuy.setOnClickListener(this::onBuyClick);
        ViewStyler.tint(buttonBuy, ThemeColors.primaryNormal);

        this.fabSave = findViewById(R.id.fab_save);

        fabRemove = findViewById(R.id.fab_remove);
        fabRemove.setOnClickListener(this::onRemoveClick);
        removeAdsText = findViewById(R.id.tvRemoveAds);

        saveLayout = findViewById(R.id.clBtnSave);

        // Must follow the lookups above, because the state methods touch buttonBuy, fabSave,
        // fabRemove and saveLayout and also set fabSave's listener.
        updateActionButtons();

        // The remove-ads link buys the SKU from the config if one is set and falls back to
        // "removeads". It is hidden once ads are removed or a subscription is active.
        if(!AppState.adsRemoved && !Subscription.isActive()) {
            if(AppConfig.getInstance().hasRemoveAdsSku()) {
                removeAdsText.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        BillingManager.getInstance().purchase(ActivitySkinsCustom.this,
                                ActivitySkinsCustom.this,
                               AppConfig.getInstance().getRemoveAdsSku());
                    }
                });
            } else {
                removeAdsText.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        BillingManager.getInstance().purchase(ActivitySkinsCustom.this,
                                ActivitySkinsCustom.this,
                                "removeads");
                    }
                });
            }
        } else {
            removeAdsText.setVisibility(View.GONE);
        }
    }

    public final void loadRewardedInterstitial() {
        //сделаем так, чтобы загружался разрешаемый тип рекламы
        if(YandexAdsManager.getInstance().isYandexAdsEnabled()) {
            return;
        }
        // Loading is asynchronous; until onAdLoaded runs, the field stays null and the exit offer
        // is not made.
        RewardedInterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                        if(rewardedInterstitialAd != null) {
                            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Showing, failing to show and dismissing all mark the offer
                                    // as used, so the exit dialog is not repeated.
                                    rewardShown = true;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    rewardShown = true;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    rewardShown = true;
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedInterstitialAd = null;
                    }
                });
    }

    public final void loadRewardedAd() {
        //сделаем так, чтобы загружался разрешаемый тип рекламы
        if(AdMobManager.getInstance().isAdMobEnabled()) {
            return;
        }
        // A fresh ad object is built on each call; the show path checks isLoaded before use
        // because loading is asynchronous.
        rewardedAd = new RewardedAd(this);
        rewardedAd.setAdUnitId("R-M-XXXXXXX-X");
        com.yandex.mobile.ads.common.AdRequest adRequest = new com.yandex.mobile.ads.common.AdRequest.Builder().build();
        rewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }

            @Override
            public void onAdShown() {
                rewardShown = true;
            }

            @Override
            public void onAdDismissed() {
                rewardShown = true;
            }

            @Override
            public void onRewarded(com.yandex.mobile.ads.rewarded.Reward reward) {
                // Yandex pays out through this callback, which shares grantCoinReward with the
                // AdMob path.
                grantCoinReward();
            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }

            @Override
            public void onAdClicked() {

            }
        });

        rewardedAd.loadAd(adRequest);
    }

    public final boolean canShowRewardedAd() {
        // All three conditions must hold: ads not removed, no subscription, and a network
        // connection. Then readiness is checked for the enabled provider, together with not yet
        // shown and the exit reward being enabled in the config.
        if(!AppState.adsRemoved
                && !Subscription.isActive()
                && NetworkManager.isOnline(this)) {
            if(AdMobManager.getInstance().isAdMobEnabled()) {
                return rewardedInterstitialAd != null && !rewardShown && AppConfig.getInstance().isExitRewardEnabled();
            } else {
                return rewardedAd != null && rewardedAd.isLoaded() && !rewardShown
                        && AppConfig.getInstance().isExitRewardEnabled();
            }
        } else {
            return false;
        }
    }

    /**
     * =================================
     * ==========OVERRIDE METHODS=======
     * =================================
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posting with no delay runs the interstitial after onCreate returns and the current
        // main-thread message finishes, not inside onCreate.
        handler.postDelayed(() -> AbstractInterstitial.getInstance().onShowAd(ActivitySkinsCustom.this), 0);

        Log.d("ActivitySkinsCustom", "onCreate");

        final int orientation = getResources().getConfiguration().orientation;

        ScreenTracker.getInstance().logContentScreen(this,
                "CardScreen",
                "Skins");

        setContentView(R.layout.activity_skins);

        banner = AbstractBanner.getInstance(this);
        banner.onCreate();

        SerializableJson savedItem;
        // Saved state is preferred over the intent, so the variant reached by switching could be
        // restored after recreation if it was saved under this key.
        if (savedInstanceState != null && savedInstanceState.getSerializable("JSON_OBJECT_KEY") != null) {
            savedItem = (SerializableJson) savedInstanceState.getSerializable("JSON_OBJECT_KEY");
        } else {
            savedItem = (SerializableJson) getIntent().getSerializableExtra("JSON_OBJECT_KEY");
        }

        if (savedItem != null) {
            JSONObject intentObject = savedItem.toJson();
            try {
                // The id is forced to "Skins" whatever the incoming JSON held, matching the items
                // built in switchSkin.
                intentObject.put("id", "Skins");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            skin = new ContentItem(intentObject);
            //Create Views
            initViews();

            progressBar = findViewById(R.id.progressBar);
            skinNumberText = findViewById(R.id.textSkin);
            skinNumberLayout = findViewById(R.id.textSkinLayout);

            fabBack = findViewById(R.id.fab_back);
            fabLayout = findViewById(R.id.fabLayout); //LinearLayout which contain action buttons

            helper = new LayoutHelper();
            helper.attach(ActivitySkinsCustom.this);

            // The starting number is parsed from the file link, matching how switchSkin derives
            // the index.
            updateCountText(FormatUtils.parseNumber(skin.getFileLink()), skin.getCount());

            CoinsBar.setup(this, true);
            CoinsBar.refresh(this);

            likeButton = findViewById(R.id.ivLikeBtn);

            ImageView reportBtn = findViewById(R.id.btnReport);

            sizeText = findViewById(R.id.tvSize);
            likesText = findViewById(R.id.tvLikes);

            // Runs before the like click listener is attached, so onLikeClick has view models to
            // work with.
            initViewModels();

            if(likeButton != null) {
                likeButton.setOnClickListener(this::onLikeClick);
            }
            if(reportBtn != null) {
                reportBtn.setOnClickListener(this::onReportClick);
            }

            runCatalogCheck();

            updateLayoutOrientation(orientation);

            loadRewardedInterstitial();

            loadRewardedAd();
        } else {
            // Without skin data the screen cannot be built, so an error toast is shown and the
            // activity closes.
            Toasts.show(getApplicationContext(), R.string.error);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Call the onPause method of IronSource
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Call the onResume method of IronSource
        IronSource.onResume(this);
    }

    @Override
    public void onPreviewLoaded(Bitmap bitmap) {
        if(sizeText != null) {
            // Shows the bitmap's in-memory size divided by 1000; a 64x64 ARGB_8888 preview takes
            // 16384 bytes and shows 16.
            sizeText.setText(FormatUtils.formatSize(bitmap.getByteCount() / 1000));
        }
        super.onPreviewLoaded(bitmap);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.content_menu, menu);
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs when the activity handles the change itself instead of being recreated, so the
        // banner, layout helper and orientation layout are refreshed by hand.
        super.onConfigurationChanged(newConfig);
        banner.onCreate();
        helper.refresh(this);
        updateLayoutOrientation(newConfig.orientation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.shop:
                ScreenTracker.getInstance().logScreen(this, "ShopScreen");
                startActivity(new Intent(this, ActivityShop.class));
                return true;
            case R.id.edit:
                onEditClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The skins menu group is made visible each time the menu is prepared, including after
        // invalidateOptionsMenu in switchSkin.
        menu.setGroupVisible(R.id.group_skins, true);
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // When an ad is ready, back opens the exit dialog instead of leaving.
        if(canShowRewardedAd()) {
            ExitDialog.getInstance().show(this, new ExitDialog.Listener() {
                @Override
                public void onPositive() {
                    if(AdMobManager.getInstance().isAdMobEnabled()) {
                        // Passing this activity as listener routes the earned reward to
                        // onUserEarnedReward. The activity stays open, and the next back press
                        // skips the dialog because rewardShown is then set.
                        rewardedInterstitialAd.show(ActivitySkinsCustom.this,
                                ActivitySkinsCustom.this);
                    } else {
                        if(rewardedAd.isLoaded()) {
                            rewardedAd.show();
                        }
                    }
                }

                @Override
                public void onNeutral() {
                    // Neutral does the same as positive and shows the ad of the enabled provider.
                    if(AdMobManager.getInstance().isAdMobEnabled()) {
                        rewardedInterstitialAd.show(ActivitySkinsCustom.this,
                                ActivitySkinsCustom.this);
                    } else {
                        if(rewardedAd.isLoaded()) {
                            rewardedAd.show();
                        }
                    }
                }

                @Override
                public void onNegative() {
                    rewardShown = true;
                    // Qualified super is needed inside the anonymous listener to reach the base
                    // back behaviour without running this override again.
                    ActivitySkinsCustom.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
