/*
 * Drives Main2Activity under Robolectric by launching it with an intent extra "val" and checking
 * the WebView it inflates as R.id.webview. Known keys must load a matching bundled page with
 * JavaScript on, and any other key must leave the WebView untouched. The ad test reads the private
 * fields mInterstitialAd and scheduler by reflection, so renaming them breaks it.
 */
package com.belnofen.onepapermcqsppsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    private static Main2Activity start(String val) {
        Intent intent = new Intent().putExtra("val", val);
        // setup() drives the activity through create, start and resume, so the WebView has already
        // been given its page when a test inspects it.
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    private static WebView webView(Main2Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    @Test
    public void eachKeyLoadsItsBundledPageWithJavaScriptOn() throws Exception {
        String[][] pages = {{"pak", "pak.html"}, {"past12", "12.html"}, {"every", "everyday.html"},
                {"geo", "geo.html"}};
        for (String[] page : pages) {
            Main2Activity activity = start(page[0]);
            WebView view = webView(activity);
            assertEquals("file:///android_asset/" + page[1], shadowOf(view).getLastLoadedUrl());
            assertTrue(view.getSettings().getJavaScriptEnabled());
            // The shadow only records the URL, so opening the asset also proves the page is really
            // bundled and not empty.
            try (InputStream in = activity.getAssets().open(page[1])) {
                assertTrue(in.read() >= 0);
            }
        }
    }

    @Test
    public void unknownKeyLoadsNothing() {
        WebView view = webView(start("xyz"));
        assertNull(shadowOf(view).getLastLoadedUrl());
        assertFalse(view.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void everySeventySecondsTheLoadedAdIsShownAndAFreshOneLoaded() throws Exception {
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(
                Main2Activity.class, new Intent().putExtra("val", "pak")).setup();
        Main2Activity activity = controller.get();
        InterstitialAd first = ReflectionHelpers.getField(activity, "mInterstitialAd");
        // The 100-second cap is longer than the seventy seconds the test name states; past it the
        // loop ends and assertNotSame fails instead of hanging.
        long deadline = System.currentTimeMillis() + 100_000;
        while (ReflectionHelpers.getField(activity, "mInterstitialAd") == first
                && System.currentTimeMillis() < deadline) {
            // The real sleep lets the scheduler's own thread fire; idling the paused main looper
            // then runs any work it posted.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        InterstitialAd fresh = ReflectionHelpers.getField(activity, "mInterstitialAd");
        assertNotSame(first, fresh);
        assertTrue(fresh.isLoaded());
        // get(0) requires that the first InterstitialAd log entry names this ad unit.
        assertEquals("showing ad unit ca-app-pub-0000000000000000/0000000000",
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);

        ScheduledExecutorService scheduler = ReflectionHelpers.getField(activity, "scheduler");
        // destroy() must shut the scheduler down; otherwise awaitTermination waits 5 seconds and
        // returns false.
        controller.destroy();
        assertTrue(scheduler.awaitTermination(5, TimeUnit.SECONDS));
    }
}
