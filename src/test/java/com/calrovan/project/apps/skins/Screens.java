/*
 * Base of the Robolectric tests of ActivitySkinsCustom. Before each test it resets the shared
 * static settings. Its helpers build a skin item, launch the screen with it, pump the main looper
 * until a condition holds and drain the queue of activities the app started. A test usually calls
 * open, acts on views, runs idle or waitFor so that queued work ends, then reads the started
 * intents.
 */
package com.calrovan.project.apps.skins;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.craftblockstudio.skinsforminecraftpe.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.SerializableJson;
import unnamed.Subscription;

/**
 * Opens the skin screen as the app does. Its main starts it with girl2.png of "girls" (or the item
 * in -Ditem), prints it and draws target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    public static void main(String[] args) {
        JUnitCore.main(Start.class.getName());
    }

    /**
     * Native graphics makes root.draw paint real pixels, so the PNG shows the screen.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start extends Screens {
        @Test
        public void start() throws Exception {
            // A -Ditem value must be the text of one JSON object shaped as item builds it.
            String item = System.getProperty("item");
            ActivitySkinsCustom screen = start(item == null ? item(2, 0) : new JSONObject(item)).get();
            // Reading the texts only after the progress bar is gone keeps them from showing values
            // from before loading ends.
            waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
            System.out.println(text(screen, R.id.textSkin) + ", likes " + text(screen, R.id.tvLikes) + ", "
                    + text(screen, R.id.tvCoins) + ", save/play " + screen.fabSave.isShown() + ", remove "
                    + screen.fabRemove.isShown() + ", buy " + screen.buttonBuy.isShown());
            View root = screen.getWindow().getDecorView();
            // createBitmap throws on a zero width or height, so this needs the laid-out window
            // that setup gives.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    static final String SKINS = "file:" + new File("src/test/resources/skins").getAbsolutePath() + "/";

    /**
     * Statics outlive a test, so each test starts with free saving and the exit reward on, an
     * empty remove-ads SKU, AdMob, ads not removed, no subscription and purchases that answer
     * unpaid.
     */
    @Before
    public void resetSettings() {
        AppConfig config = AppConfig.getInstance();
        config.freeSave = config.exitReward = true;
        config.removeAdsSku = "";
        config.adNetwork = "admob";
        AppState.adsRemoved = Subscription.active = false;
        BillingClient.paid = false;
    }

    /**
     * item(2, 0) gives the free girl2.png, skin two of a five-skin girls series, with both links
     * on SKINS + "girl2.png".
     */
    static JSONObject item(int index, int price) {
        String name = "girl" + index + ".png";
        Map<String, Object> item = Map.of("id", 7, "name", name, "image_link", SKINS + name, "file_link", SKINS + name,
                "category", "girls", "count", 5, "price", price);
        return new JSONObject(item);
    }

    /**
     * A null item sends no extra. setup runs create, start and resume, and the controller is
     * returned so a test can pause or rotate the screen.
     */
    static ActivityController<ActivitySkinsCustom> start(JSONObject item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySkinsCustom.class);
        if(item != null) {
            intent.putExtra("JSON_OBJECT_KEY", new SerializableJson(item));
        }
        return Robolectric.buildActivity(ActivitySkinsCustom.class, intent).setup();
    }

    static ActivitySkinsCustom open(int index, int price) {
        ActivitySkinsCustom screen = start(item(index, price)).get();
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        return screen;
    }

    // Runs the main looper while background work goes on
    static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of a looper run plus a 10 ms sleep, about five seconds in all, ending
        // as soon as the condition holds.
        for(int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(10_000_000);
        }
        // Turns a timeout into a test failure instead of a silent return.
        assertTrue(condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Newest first
    static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        // Each call to getNextStartedActivity removes one intent, so this empties the queue and
        // the next call sees only later starts.
        for(Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            all.add(next);
        }
        return all;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
