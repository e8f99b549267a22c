/*
 * Drives the skin screen through Robolectric, checking its texts, series navigation, coin unlocks,
 * saving, playing, likes, reports, editing, shop, ad removal, exit reward, rotation and ads. The
 * stubbed store and ad SDKs show up as started activities, which the tests read with started(). A
 * purchase answers paid or unpaid as BillingClient.paid says.
 */
package com.calrovan.project.apps.skins;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import com.android.billingclient.api.BillingClient;
import com.calrovan.project.activity.ActivityShop;
import com.craftblockstudio.skinsforminecraftpe.R;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.CoinsManager;
import unnamed.ContentFiles;
import unnamed.SavedItems;
import unnamed.Subscription;

public class SkinScreenTest extends Screens {

    /**
     * Presses a button of the newest dialog, then runs the main looper so the click's queued work
     * is done before the next check.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void opensTheSkinWithItsPreviewCounterAndButtons() {
        ActivitySkinsCustom screen = open(2, 0);
        assertEquals("2 / 5", text(screen, R.id.textSkin));
        assertEquals("16 KB", text(screen, R.id.tvSize));
        assertEquals(VISIBLE, screen.fabSave.getVisibility());
        assertEquals(GONE, screen.buttonBuy.getVisibility() | screen.fabRemove.getVisibility());

        screen = start(null).get();
        assertEquals(screen.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void seriesWrapsAroundBothWaysWithEachSkinsPrice() {
        ActivitySkinsCustom screen = open(5, 100);
        // Next from the last of five wraps to girl1, and back from there wraps to girl5, which
        // keeps its price of 100 and so shows the buy button.
        screen.findViewById(R.id.fab_next).performClick();
        assertEquals(SKINS + "girl1.png", screen.skin.getImageLink());
        assertEquals("1 / 5", text(screen, R.id.textSkin));
        screen.findViewById(R.id.fab_back).performClick();
        assertEquals("girl5.png", screen.skin.getName());
        assertEquals(100, screen.skin.getPrice());
        assertEquals(VISIBLE, screen.buttonBuy.getVisibility());
    }

    @Test
    public void unlockBuysCoinsWhenTooFewElseSpendsThePriceOnceAndSaves() {
        ActivitySkinsCustom screen = open(5, 100);
        // With no coins the unlock opens the store for a 100-coin pack instead of spending
        // anything.
        screen.buttonBuy.performClick();
        assertEquals("coins_100", started().get(0).getStringExtra("sku"));

        // Then 250 coins minus the price of 100 leaves 150, and the skin is saved. Unlocking it a
        // second time does not charge, so the balance stays at 150.
        CoinsManager.addCoins(250);
        screen.buttonBuy.performClick();
        assertEquals("150 coins", text(screen, R.id.tvCoins));
        assertTrue(ContentFiles.getFile(screen, "girls/girl5.png").exists());
        assertEquals(VISIBLE, screen.fabRemove.getVisibility());
        screen.tryUnlockSkin(screen, 8);
        assertEquals(150, CoinsManager.getBalance());
    }

    @Test
    public void saveCopiesTheSkinAndRemoveDeletesIt() {
        ActivitySkinsCustom screen = open(2, 0);
        // Saving copies the skin to girls/girl2.png in the content files and marks it saved in the
        // view model.
        screen.fabSave.performClick();
        File file = ContentFiles.getFile(screen, "girls/girl2.png");
        assertTrue(file.exists() && screen.contentViewModel.getState().getValue());
        // The catalog check runs in the background, so the test waits for isSaved before checking
        // the remove button.
        screen.runCatalogCheck();
        waitFor(() -> screen.isSaved);
        assertEquals(VISIBLE, screen.fabRemove.getVisibility());

        screen.fabRemove.performClick();
        assertFalse(file.exists());
        assertEquals(0, SavedItems.instance.getAll().length());
        assertEquals(GONE, screen.fabRemove.getVisibility());
    }

    @Test
    public void playHandsTheSavedSkinToTheGame() {
        ActivitySkinsCustom screen = open(2, 0);
        // The first click saves. Once the skin is saved, the same button plays, which without the
        // game installed only shows a toast.
        screen.fabSave.performClick();
        screen.fabSave.performClick();
        assertEquals(screen.getString(R.string.game_not_installed), ShadowToast.getTextOfLatestToast());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        // Once the shadow package manager knows the game's package, play starts an intent aimed at
        // it that carries the saved file's URI.
        shadowOf(screen.getPackageManager()).installPackage(game);
        screen.fabSave.performClick();
        Intent play = started().get(0);
        assertEquals(game.packageName, play.getPackage());
        assertEquals(Uri.fromFile(ContentFiles.getFile(screen, "girls/girl2.png")), play.getData());
    }

    @Test
    public void withoutFreeSavingTheMainButtonHidesTheActions() {
        AppConfig.getInstance().freeSave = false;
        ActivitySkinsCustom screen = open(2, 0);
        screen.fabSave.performClick();
        assertEquals(GONE, screen.fabSave.getVisibility());
    }

    @Test
    public void likeTogglesTheIconAndCountsOnceForEachSkin() {
        ActivitySkinsCustom screen = open(2, 0);
        // Like, unlike and like again swap the icon each time, while the count stays 1 throughout,
        // so a skin is counted only once. The next skin starts at 0.
        for(int icon : new int[]{R.drawable.like_on, R.drawable.like_off, R.drawable.like_on}) {
            screen.likeButton.performClick();
            idle();
            assertEquals(icon, shadowOf(screen.likeButton.getDrawable()).getCreatedFromResId());
            assertEquals("1", text(screen, R.id.tvLikes));
        }
        screen.findViewById(R.id.fab_next).performClick();
        assertEquals("0", text(screen, R.id.tvLikes));
    }

    @Test
    public void reportHandsTheSkinReferenceToTheMailApp() {
        open(2, 0).findViewById(R.id.btnReport).performClick();
        idle();
        click(BUTTON_POSITIVE);
        // The report starts a chooser, so the mail intent is read from EXTRA_INTENT. Its subject
        // ends in the category and the name without .png: girls-girl2.
        Intent mail = started().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("girls-girl2"));
    }

    @Test
    public void editNeedsAnUnlockedSkinOrASubscription() {
        // Skin 5 costs 100 and is locked, so editing first only shows the paid-skin dialog. With a
        // subscription, the edit starts a chooser around an edit of the skin's image link.
        ActivitySkinsCustom screen = open(5, 100);
        shadowOf(screen).clickMenuItem(R.id.edit);
        assertEquals(screen.getString(R.string.edit_paid_skin),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Subscription.active = true;
        shadowOf(screen).clickMenuItem(R.id.edit);
        Intent edit = started().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(SKINS + "girl5.png", edit.getDataString());
    }

    @Test
    public void shopShowsTheBalanceAndSellsCoinPacksUnpaid() {
        shadowOf(open(2, 0)).clickMenuItem(R.id.shop);
        // The shop is built from the intent the menu started. Its third pack asks for coins_500,
        // and the stub's unpaid answer leaves the balance at 0.
        ActivityShop shop = Robolectric.buildActivity(ActivityShop.class, started().get(0)).setup().get();
        assertEquals("0 coins", text(shop, R.id.tvCoins));
        ((ViewGroup) shop.findViewById(R.id.packs)).getChildAt(2).performClick();
        assertEquals("coins_500", started().get(0).getStringExtra("sku"));
        assertEquals(0, CoinsManager.getBalance());
    }

    @Test
    public void removeAdsBuysTheConfiguredSkuOnceAndAPaidAnswerRemovesAds() {
        ActivitySkinsCustom screen = open(2, 0);
        // Clears the intents started while the screen opened, so that only the store intents are
        // counted below.
        started();
        screen.removeAdsText.performClick();
        screen.removeAdsText.performClick();
        List<Intent> store = started();
        assertEquals("removeads", store.get(0).getStringExtra("sku"));
        // Two clicks start one store flow, which asks for removeads while the configured SKU is
        // empty.
        assertEquals(1, store.size());

        AppConfig.getInstance().removeAdsSku = "noads";
        // With a configured SKU and a paid answer, one click removes ads and hides both the text
        // and the banner.
        BillingClient.paid = true;
        screen = open(2, 0);
        screen.removeAdsText.performClick();
        assertEquals("noads", started().get(0).getStringExtra("sku"));
        assertTrue(AppState.adsRemoved);
        assertEquals(GONE, screen.removeAdsText.getVisibility());
        assertEquals(GONE, screen.findViewById(R.id.bannerLayout).getVisibility());
    }

    @Test
    public void exitRewardCreditsCoinsOnceOnEitherNetworkElseBackLeaves() {
        for(String network : new String[]{"admob", "yandex"}) {
            AppConfig.getInstance().adNetwork = network;
            ActivitySkinsCustom screen = open(2, 0);
            // On each network, back offers the reward dialog. Accepting it shows the rewarded ad,
            // whose stub rewards at once, giving 50 coins and an added Ads fragment.
            screen.onBackPressed();
            click(BUTTON_POSITIVE);
            assertEquals(network, "50 coins", text(screen, R.id.tvCoins));
            assertTrue(screen.getSupportFragmentManager().findFragmentByTag("Ads").isAdded());
            // The reward is offered only once, so a second back leaves. Taking the 50 coins back
            // gives the next network the same start.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            CoinsManager.addCoins(-50);
        }
        ActivitySkinsCustom screen = open(2, 0);
        screen.onBackPressed();
        // Declining the reward leaves, and with the exit reward off, back leaves without a dialog.
        click(BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
        AppConfig.getInstance().exitReward = false;
        screen = open(2, 0);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rotationMovesTheCounterAndButtons() {
        ActivityController<ActivitySkinsCustom> controller = start(item(2, 0));
        MarginLayoutParams counter = (MarginLayoutParams) controller.get().skinNumberLayout.getLayoutParams();
        MarginLayoutParams buttons = (MarginLayoutParams) controller.get().fabLayout.getLayoutParams();
        Configuration config = new Configuration();
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Landscape moves the counter 64 and the buttons 8 from the left. Portrait brings the two
        // margins back to a sum of 0.
        controller.configurationChange(config);
        assertEquals(64, counter.leftMargin);
        assertEquals(8, buttons.leftMargin);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertEquals(0, counter.leftMargin + buttons.leftMargin);
    }

    @Test
    public void adsShowOnceOnOpenUnlessSubscribed() {
        ActivityController<ActivitySkinsCustom> controller = start(item(2, 0));
        // Opening starts exactly one activity and puts one view in the banner slot. IronSource
        // hears of both the resume and the pause.
        assertEquals(1, started().size());
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.bannerLayout)).getChildCount());
        assertSame(controller.get(), IronSource.resumedActivity);
        controller.pause();
        assertNull(IronSource.resumedActivity);

        Subscription.active = true;
        // With a subscription, the second opening starts nothing. The started() call above drained
        // the first opening's intent.
        start(item(2, 0));
        assertEquals(0, started().size());
    }
}
