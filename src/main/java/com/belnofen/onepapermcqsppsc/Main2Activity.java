/*
 * Reads a string key from the launching intent, loads the matching bundled HTML asset into one
 * WebView with JavaScript enabled, and runs a Google Mobile Ads interstitial beside it. A
 * single-thread scheduler fires every 70 seconds and hops to the UI thread to show the
 * interstitial if it is ready, then requests a new one. mInterstitialAd is the state shared by
 * onCreate, that timer callback and prepareAd, and all three touch it on the UI thread. The
 * scheduler is created in onCreate and must be stopped in onDestroy.
 */
package com.belnofen.onepapermcqsppsc;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Main2Activity extends AppCompatActivity {
/**
 * Key that selects which asset page to show; the empty initial value is always replaced in
 * onCreate before any comparison.
 */
String val="";
    String general;

    /**
     * Replaced by each prepareAd call, so it always refers to the most recently requested ad,
     * whether or not that ad has finished loading.
     */
    private InterstitialAd mInterstitialAd;

    private boolean isVisible;


    /**
     * Created in onCreate and shut down in onDestroy, so it lives exactly as long as this activity
     * instance.
     */
    private ScheduledExecutorService scheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Precondition: the starting intent must carry extras holding a String under "val",
        // because both the extras bundle and the string are dereferenced with no check.
        val=getIntent().getExtras().getString("val");

        WebView mywebview = findViewById(R.id.webview);
        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to
        // an external browser.
        mywebview.setWebViewClient(new WebViewClient());
        // Each key is tested in its own independent if, not an else-if chain; since all keys
        // differ, at most one branch loads a page. A key that matches none leaves the WebView
        // empty.
        if (val.equals("general")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/general.html");
        }
        if (val.equals("geo")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/geo.html");
        }
        if (val.equals("pak")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/pak.html");
        }
        if (val.equals("islamiyat")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/islamiyat.html");
        }

        // The key "every" maps to everyday.html, so the asset name does not always equal the key.
        if (val.equals("every")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/everyday.html");

        }
        if (val.equals("past1")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/1.html");
        }
        if (val.equals("past2")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/2.html");
        }
        if (val.equals("past3")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/3.html");
        }
        if (val.equals("past4")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/4.html");
        }
        if (val.equals("past5")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/5.html");
        } if (val.equals("past6")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/6.html");
        } if (val.equals("past7")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/7.html");
        } if (val.equals("past8")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/8.html");
        } if (val.equals("past9")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/9.html");
        } if (val.equals("past10")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/10.html");
        } if (val.equals("past11")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/11.html");
        } if (val.equals("past12")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/12.html");
        } if (val.equals("past13")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/13.html");
        } if (val.equals("past14")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/14.html");
        } if (val.equals("past15")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/15.html");
        } if (val.equals("past16")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/16.html");
        } if (val.equals("past17")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/17.html");
        } if (val.equals("past18")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/18.html");
        } if (val.equals("past19")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/19.html");
        } if (val.equals("past20")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/20.html");
        } if (val.equals("past21")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/21.html");
        } if (val.equals("past22")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/22.html");
        } if (val.equals("past23")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/23.html");
        } if (val.equals("past24")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/24.html");
        } if (val.equals("past25")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/25.html");
        } if (val.equals("past26")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/26.html");
        } if (val.equals("past27")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/27.html");
        } if (val.equals("past28")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/28.html");
        } if (val.equals("past29")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/29.html");
        } if (val.equals("past30")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/30.html");
        }
        if (val.equals("past31")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/31.html");
        }
        if (val.equals("past32")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/32.html");
        } if (val.equals("past33")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/33.html");
        } if (val.equals("past34")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/34.html");
        } if (val.equals("past35")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/35.html");
        } if (val.equals("past36")) {
            mywebview.getSettings().setJavaScriptEnabled(true);
            mywebview.loadUrl("file:///android_asset/36.html");
        }
        // Starts the first ad request now, so an ad may already be loaded when the first tick
        // arrives 70 seconds later.
        prepareAd();

        // Every 70 seconds show the interstitial if it has loaded, then load a fresh one, until
        // onDestroy shuts the schedule down
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The initial delay and the period are both 70 seconds, so ticks fall at about 70 s, 140
        // s, 210 s and so on after onCreate.
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                    public void run() {

                        // The tick runs on the scheduler's worker thread, so the ad work is posted
                        // to the UI thread; this also keeps every read and write of
                        // mInterstitialAd on one thread.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // loadAd is asynchronous, so isLoaded can still be false at a
                                // tick; in that case nothing is shown on this tick.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                }
                                // Runs on every tick whether or not an ad was shown, so a request
                                // still in flight is dropped and replaced by a new one.
                                prepareAd();
                            }
                        });
                    }
                }, 70, 70, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        // Stops the schedule, so its thread neither outlives this activity nor keeps ticking for it.
        scheduler.shutdownNow();
        // The scheduler is shut down before the superclass teardown, so no further tick can post
        // UI work for an activity that is already being destroyed.
        super.onDestroy();
    }

    /**
     * Creates a new interstitial bound to this activity and starts loading it; the earlier
     * instance, loaded or not, is simply no longer referenced.
     */
    public void prepareAd(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Uses a default request with no extra targeting; the result only shows up later through
        // isLoaded.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
