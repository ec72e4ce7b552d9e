/*
 * Robolectric tests drive MainActivity, started through AppStart.start or built with Robolectric
 * directly, and check its gauges and buttons, the settings round trip, the share intent,
 * permission and location handling, the ad reload rules and ConvertedLocation's unit conversion.
 * Each test keeps its controller in c so that end can pause, stop and destroy the activity. The
 * static MainActivity.permissionPending flag and the interstitial system property are reset around
 * every test, so one test's state cannot reach the next. Location input comes from the shadow
 * LocationManager: simulateLocation feeds a fix, and setProviderEnabled and removeProvider shape
 * what the activity finds on start or resume.
 */
package com.sollavo.carmeter;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Like a device without GPS hardware: asking a missing provider for updates throws. */
    @Implements(LocationManager.class)
    public static class NoMissingProvider extends ShadowLocationManager {
        @Implementation
        protected void requestLocationUpdates(String p, long t, float d, LocationListener l) {
            // After the test calls removeProvider(GPS_PROVIDER), that name is absent here, so the
            // request throws instead of registering the listener.
            if (!getAllProviders().contains(p))
                throw new IllegalArgumentException("provider doesn't exist: " + p);
            super.requestLocationUpdates(p, t, d, l);
        }
    }

    private ActivityController<MainActivity> c;

    @Before
    public void reset() {
        // permissionPending is static, so it outlives any activity; clearing it keeps a value set
        // by an earlier test from carrying into this one.
        MainActivity.permissionPending = false;
    }

    @After
    public void end() {
        // Only interstitialShowsOnReturnFromElsewhereOnly sets this property; clearing it keeps
        // the interstitial off for every other test.
        System.clearProperty("enable_admob_mInterstitialAd");
        // c stays null when a test fails before assigning it; JUnit makes a new instance per test,
        // so no earlier test's controller is seen here.
        if (c != null)
            c.pause().stop().destroy();
    }

    private static LocationManager lm(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Location speed is in metres per second, so fix(10) is 10 m/s.
     */
    private static Location fix(float speed) {
        Location l = new Location(GPS_PROVIDER);
        l.setSpeed(speed);
        return l;
    }

    @Test
    public void screenShowsGaugesButtonsAndBanner() {
        MainActivity a = (c = AppStart.start()).get();
        for (int id : new int[] {R.id.rpmGauge, R.id.speedGauge, R.id.settingsButton,
                R.id.shareButton, R.id.removeAdsButton, R.id.adView})
            assertTrue(a.findViewById(id).isShown());
    }

    @Test
    public void gpsSpeedShowsInStoredUnit() {
        MainActivity a = (c = AppStart.start()).get();
        // Unit 1 is km/h and unit 0 is mph, as the expected values show; the pause and resume make
        // the activity pick up the unit just saved.
        for (int unit : new int[] {1, 0}) {
            MainActivity.settings.saveSpeedUnit(unit);
            c.pause().resume();
            shadowOf(lm(a)).simulateLocation(fix(10));
            shadowOf(Looper.getMainLooper()).idle();
            // 10 m/s × 3.6 = 36 km/h, and 10 m/s ÷ 0.44704 ≈ 22.37 mph, within the 0.01 tolerance.
            assertEquals(unit == 1 ? 36f : 22.37f, a.speedGauge.getValue(), 0.01f);
        }
    }

    @Test
    public void settingsButtonOpensSettingsAndMaximaApplyOnReturn() {
        MainActivity a = (c = AppStart.start()).get();
        a.findViewById(R.id.settingsButton).performClick();
        assertEquals(SettingsFragActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The maxima are saved while the activity is paused, as if they were chosen on the
        // settings screen, and the assertions expect resume to apply them to the gauges.
        c.pause();
        MainActivity.settings.saveMaxRpm(6000);
        MainActivity.settings.saveMaxSpeed(120);
        c.resume();
        assertEquals(6000f, a.rpmGauge.getMaximum(), 0f);
        assertEquals(120f, a.speedGauge.getMaximum(), 0f);
    }

    @Test
    public void shareButtonStartsChooserWithStoreLink() {
        MainActivity a = (c = AppStart.start()).get();
        a.findViewById(R.id.shareButton).performClick();
        // The share click starts a chooser whose EXTRA_INTENT carries the real ACTION_SEND intent,
        // so the store link is checked on that inner intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.sollavo.carmeter"));
    }

    @Test
    public void refusedPermissionsAlertEndsActivity() {
        // Built with Robolectric directly rather than AppStart.start, so the test answers the
        // activity's last permission request itself, with two denials.
        MainActivity a = (c = Robolectric.buildActivity(MainActivity.class).setup()).get();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The alert appears through the main looper, so the looper is idled before the latest
        // alert is read; the second idle lets the positive button's handler finish the activity.
        ShadowLooper.idleMainLooper();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.PermissionsMessage),
                shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void gpsOffOpensLocationSettingsForResult() {
        // GPS is disabled on the application's LocationManager before the activity starts, so the
        // start-up check already sees it off and starts location settings with request code 1000.
        shadowOf(lm(RuntimeEnvironment.getApplication())).setProviderEnabled(GPS_PROVIDER, false);
        MainActivity a = (c = AppStart.start()).get();
        ShadowActivity.IntentForResult r = shadowOf(a).peekNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, r.intent.getAction());
        assertEquals(1000, r.requestCode);
    }

    @Test
    @Config(shadows = NoMissingProvider.class)
    public void noGpsProviderShowsDialog() {
        MainActivity a = (c = AppStart.start()).get();
        // The provider is removed after start, so only the pause and resume make the activity
        // request updates again; NoMissingProvider turns that request into an exception, and the
        // test expects a dialog titled gpsProviderTitle.
        shadowOf(lm(a)).removeProvider(GPS_PROVIDER);
        c.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.gpsProviderTitle),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    // The launch shows the first ad; closing it loads the next, which a return from elsewhere shows.
    @Test
    public void interstitialShowsOnReturnFromElsewhereOnly() {
        System.setProperty("enable_admob_mInterstitialAd", "1");
        MainActivity a = (c = AppStart.start()).get();
        // This dismissal closes the ad shown at launch; idling lets the load started by closing it
        // finish before the pause and resume that should show the next ad.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        c.pause().resume();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        ShadowLooper.idleMainLooper();
        // After the settings button, a return must not show a new ad, so the latest dialog stays
        // the one already dismissed.
        a.findViewById(R.id.settingsButton).performClick();
        c.pause().resume();
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    // Unity Ads is never ready in the stand-in, so only AdFallbackListener's not-ready branch runs.
    @Test
    public void adListenersReloadOnCodes013AndFacebookOnError() {
        MainActivity a = (c = AppStart.start()).get();
        // For each code from 0 to 4, fresh AdView and InterstitialAd subclasses count their calls
        // to a in n; between them the two listeners must make one call on each for codes 0, 1 and
        // 3, and none for codes 2 and 4.
        for (int code = 0; code < 5; code++) {
            int[] n = new int[2];
            a.adView = new AdView(a, null) {
                @Override
                public void a(AdRequest r) { n[0]++; }
            };
            a.admobInterstitial = new InterstitialAd(a) {
                @Override
                public void a(AdRequest r) { n[1]++; }
            };
            new AdStatusListener(a).a(code);
            new AdFallbackListener(a).a(code);
            int want = code == 2 || code == 4 ? 0 : 1;
            assertArrayEquals("code " + code, new int[] {want, want}, n);
        }
        int[] loads = new int[1];
        // loadAd is overridden to count, so onError with null arguments must lead to exactly one
        // load.
        a.facebookInterstitial = new com.facebook.ads.InterstitialAd(a, "") {
            @Override
            public void loadAd() { loads[0]++; }
        };
        new FacebookInterstitialCallback(a).onError(null, null);
        assertEquals(1, loads[0]);
    }

    @Test
    public void convertedLocationGivesFeetUnlessMetric() {
        // to lies 0.001 degrees of latitude from from, roughly 111 m, which is far enough apart to
        // compare distances with a 0.01 tolerance.
        Location from = new Location(GPS_PROVIDER), to = new Location(GPS_PROVIDER);
        to.setLatitude(0.001);
        from.setAccuracy(10);
        from.setAltitude(100);
        for (boolean metric : new boolean[] {true, false}) {
            ConvertedLocation l = new ConvertedLocation(from, metric);
            // There are 3.28084 feet per metre, so without metric an accuracy of 10 becomes
            // 32.8084 and an altitude of 100 becomes 328.084; metric keeps metres.
            float f = metric ? 1f : 3.28084f;
            assertEquals(from.distanceTo(to) * f, l.distanceTo(to), 0.01f);
            assertEquals(10 * f, l.getAccuracy(), 0.001f);
            assertEquals(100 * f, l.getAltitude(), 0.001);
        }
    }
}
