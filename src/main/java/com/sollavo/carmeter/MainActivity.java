/*
 * The main screen and the app's start: an RPM gauge fed by AudioMonitor, a speed gauge fed by
 * GpsLocationTracker, buttons for settings, share and remove ads, and the ad banner. It holds the
 * shared settings database and joins the ads, the remote config and the remove-ads purchase.
 */
package com.sollavo.carmeter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sollavo.carmeter.billing.IabBroadcastReceiver;
import com.sollavo.carmeter.billing.IabException;
import com.sollavo.carmeter.billing.IabHelper;
import com.sollavo.carmeter.billing.OnInventoryQueriedListener;
import com.sollavo.carmeter.billing.OnPurchaseFinishedListener;
import com.sollavo.carmeter.billing.Purchase;
import com.sollavo.carmeter.utils.RemoteConfigFetchRunnable;
import com.sollavo.carmeter.utils.SettingsDatabase;
import com.sollavo.carmeter.views.GaugeView;

/**
 * The static fields are set in onCreate and read by the app's other classes, so those classes rely
 * on onCreate having run first. onCreate builds the views, ads, billing and both monitors once.
 * onResume re-reads the settings and starts the monitors when both permissions are held, and
 * onPause stops them.
 */
public class MainActivity extends Activity implements IabBroadcastReceiver.IabBroadcastListener {

    private static final String TAG = "carmeter.MainActivity";
    /**
     * onRequestPermissionsResult ignores any other request code.
     */
    private static final int PERMISSIONS_REQUEST = 1;
    /**
     * Kept in this order: onResume checks the two by index, and onRequestPermissionsResult expects
     * exactly this many results.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION };
    /**
     * Passed in seconds to both remote config calls, so 3600 is one hour.
     */
    private static final long CONFIG_CACHE_SECONDS = 3600L;

    /**
     * Created in onCreate; AudioMonitor and the settings choice listeners read it statically.
     */
    public static SettingsDatabase settings;
    public static MainActivity instance;
    /** Set whenever the app itself sends the user away, so that coming back shows no interstitial. */
    public static boolean permissionPending;
    public static int screenWidth;
    public static int screenHeight;
    public static Typeface typeface;

    AdView adView;
    InterstitialAd admobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * When true, updateAdVisibility hides the banner and the remove-ads button together.
     */
    boolean adsHidden;

    /**
     * Set to null in onDestroy after dispose, which onActivityResult checks before using it.
     */
    IabHelper iabHelper;
    OnPurchaseFinishedListener purchaseFinishedListener;
    OnInventoryQueriedListener inventoryListener;
    IabBroadcastReceiver broadcastReceiver;

    /**
     * Package-visible so that AudioMonitor can post each measured RPM to it on the main thread.
     */
    GaugeView rpmGauge;
    GaugeView speedGauge;
    private View removeAdsButton;
    /**
     * Both monitors are built in onCreate but run only between startMonitors and onPause.
     */
    private AudioMonitor audioMonitor;
    private GpsLocationTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instance and settings come first, because the code below, down to the tracker's speed
        // unit, reads settings.
        instance = this;
        settings = new SettingsDatabase(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        typeface = Typeface.DEFAULT_BOLD;

        setContentView(R.layout.main);
        rpmGauge = (GaugeView) findViewById(R.id.rpmGauge);
        speedGauge = (GaugeView) findViewById(R.id.speedGauge);
        findViewById(R.id.settingsButton).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.shareButton).setOnClickListener(new MainClickListener(this));
        removeAdsButton = findViewById(R.id.removeAdsButton);
        removeAdsButton.setOnClickListener(new PremiumPurchaseClickListener(this));

        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new AdStatusListener(this));
        adView.a(buildAdRequest());
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdListener(new AdFallbackListener(this));
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, getPackageName());
        facebookInterstitial.setAdListener(new FacebookInterstitialCallback(this));
        facebookInterstitial.loadAd();
        com.google.firebase.k.a_2.b().a(CONFIG_CACHE_SECONDS).a(new RemoteConfigListener(this));
        // run() is called directly, so the fetch starts on the main thread rather than on a new
        // one.
        new RemoteConfigFetchRunnable().run();

        // Both listeners exist before startSetup, which in IabHelper reports to its listener
        // before returning, so the setup handler can already use them.
        purchaseFinishedListener = new PurchaseFinishedHandler(this);
        inventoryListener = new InventoryQueriedHandler(this);
        iabHelper = new IabHelper(this);
        iabHelper.startSetup(new SetupFinishedHandler(this));

        // Only built here; it starts reading in onResume, once the microphone permission is held.
        audioMonitor = new AudioMonitor(this);
        // SettingsFrag labels unit 1 Km/h
        tracker = new GpsLocationTracker(settings.getSpeedUnit() == 1, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that maxima and unit changed on the settings screen show on
        // return.
        rpmGauge.setMaximum(settings.getMaxRpm());
        speedGauge.setMaximum(settings.getMaxSpeed());
        tracker.setMetric(settings.getSpeedUnit() == 1);

        // Only a return from elsewhere than the app's own errands may show the interstitial.
        if (!permissionPending)
            com.google.firebase.k.a_2.b().a(CONFIG_CACHE_SECONDS)
                    .a(new InterstitialPreloadListener(this));
        // Cleared after its one check, so the flag skips the preload for a single return only.
        permissionPending = false;

        // Both permissions must be held; if either is missing, both are asked for again.
        if (checkSelfPermission(PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
            // AudioMonitor.start returns at once while its thread is set, so a repeated resume
            // starts no second reader.
            startMonitors();
        } else {
            // The permission dialog pauses and resumes the activity, so this keeps that resume
            // from loading the interstitial.
            permissionPending = true;
            requestPermissions(PERMISSIONS, PERMISSIONS_REQUEST);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop interrupts the reader and clears its thread, so the loop ends after its current
        // block and the next resume can start afresh.
        audioMonitor.stop();
        tracker.stopUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
        if (iabHelper != null) {
            iabHelper.dispose();
            // Nulled so that a late onActivityResult goes straight to super.
            iabHelper = null;
        }
    }

    private void startMonitors() {
        audioMonitor.start();
        tracker.startUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (requestCode != PERMISSIONS_REQUEST)
            return;
        // An empty results array, as when the request is interrupted, counts as refused: {GRANTED,
        // GRANTED} gives true, while {GRANTED, DENIED} or {} gives false and shows the dialog.
        boolean granted = results.length == PERMISSIONS.length;
        for (int result : results)
            granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            startMonitors();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.PermissionsMessage);
            builder.setPositiveButton(R.string.Ok, new FinishOnClickListener(this));
            builder.setOnCancelListener(new FinishOnCancelListener(this));
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IabHelper sees the result first; super only gets it when the helper is gone or says the
        // request code isn't its purchase's.
        if (iabHelper == null || !iabHelper.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    AdRequest buildAdRequest() {
        return new AdRequest();
    }

    void reloadAdRequest() {
        // Gives the AdMob interstitial a new request built the same way as the banner's.
        admobInterstitial.a(buildAdRequest());
    }

    void updateAdVisibility() {
        // GONE, not INVISIBLE, so the hidden views take no room in the layout.
        int visibility = adsHidden ? View.GONE : View.VISIBLE;
        adView.setVisibility(visibility);
        removeAdsButton.setVisibility(visibility);
    }

    /** Accepts only a bought purchase that carries the empty payload PremiumPurchaseClickListener sends. */
    boolean handlePurchase(Purchase purchase) {
        return purchase.getPurchaseState() == 0 && "".equals(purchase.getDeveloperPayload());
    }

    @Override
    public void receivedBroadcast() {
        // The purchases changed in the store: query them again.
        try {
            iabHelper.queryInventoryAsync(inventoryListener);
        } catch (IabException e) {
            // The broadcast is then dropped, not retried; the user sees the alert instead.
            reportError("Error querying inventory. Another async operation in progress.");
        }
    }

    void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNeutralButton(R.string.Ok, null);
        builder.show();
    }

    void reportError(String message) {
        Log.e(TAG, "**** Error: " + message);
        showAlert("Error: " + message);
    }

    void shareApp() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The share text gets the store page of this package as its format argument.
        send.putExtra(Intent.EXTRA_TEXT, getString(R.string.ShareText,
                "https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(Intent.createChooser(send, getString(R.string.Share)));
    }
}
