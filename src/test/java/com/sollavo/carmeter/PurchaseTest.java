/*
 * Robolectric tests of MainActivity's in-app purchase path, with owned purchases supplied through
 * the static InAppBillingService.ownedPurchases list, which tearDown clears along with
 * permissionPending. Each test starts the activity and waits in settled until billing work has
 * ended. It then acts through the remove-ads button, onActivityResult or the helper's inventory
 * query, and reads the outcome from adsHidden, the views' visibility and the latest alert's
 * message.
 */
package com.sollavo.carmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.vending.billing.InAppBillingService;
import com.sollavo.carmeter.billing.IabException;
import com.sollavo.carmeter.billing.IabResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * A JSON purchase record in which %d fills purchaseState and %s fills developerPayload, so one
     * template yields owned, unpaid and wrong-payload purchases.
     */
    private static final String OWNED =
            "{\"productId\":\"premiumadsok2\",\"purchaseState\":%d,\"developerPayload\":\"%s\",\"purchaseToken\":\"t\"}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        InAppBillingService.ownedPurchases.clear();
        MainActivity.permissionPending = false;
        if (controller != null)
            controller.pause().stop().destroy();
    }

    private void start() throws Exception {
        controller = AppStart.start();
        activity = controller.get();
    }

    // Idles until a query of the test's own has run, so every earlier billing operation has ended.
    private boolean settled() throws Exception {
        // A one-element array, so the listener lambda can set it.
        boolean[] done = {false};
        // The first idleUntil keeps retrying while queryInventoryAsync throws IabException, which
        // it does while another operation runs; the second waits until this query's own listener
        // has fired.
        return AppStart.idleUntil(() -> {
            try {
                activity.iabHelper.queryInventoryAsync((r, i) -> done[0] = true);
                return true;
            } catch (IabException e) {
                return false;
            }
        }) && AppStart.idleUntil(() -> done[0]);
    }

    private void assertAds(boolean shown) {
        // Hidden ads mean GONE, not INVISIBLE, for both the banner and the remove-ads button.
        int v = shown ? View.VISIBLE : View.GONE;
        assertEquals(!shown, activity.adsHidden);
        assertEquals(v, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(v, activity.findViewById(R.id.removeAdsButton).getVisibility());
    }

    private String alert() {
        // Idles first so that a dialog posted to the main looper is showing before the latest one
        // is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    // Startup query: unpaid shows ads, paid hides them, a PURCHASES_UPDATED broadcast queries again.
    @Test
    public void startupQuery() throws Exception {
        start();
        assertTrue(settled());
        assertAds(true);
        controller.pause().stop().destroy();

        // purchaseState 0 with an empty payload counts as owned, so the next start hides the ads
        // once its query returns.
        InAppBillingService.ownedPurchases.add(String.format(OWNED, 0, ""));
        start();
        assertTrue(AppStart.idleUntil(() -> activity.adsHidden));
        assertAds(false);

        InAppBillingService.ownedPurchases.clear();
        // Nothing is owned any more, so the ads can only reappear if the broadcast starts a new
        // query.
        RuntimeEnvironment.getApplication()
                .sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        assertTrue(AppStart.idleUntil(() -> !activity.adsHidden));
        assertAds(true);
    }

    // Purchase: the store's refusal is reported; only a bought result with the app's payload hides ads.
    @Test
    public void purchase() throws Exception {
        start();
        assertTrue(settled());
        activity.findViewById(R.id.removeAdsButton).performClick();
        // The store refuses here, and the alert carries the billing result's response code
        // unchanged.
        assertEquals("Error: Error purchasing: IabResult: Unable to buy item (response: 4)", alert());
        // A listener made without an activity falls back to MainActivity.instance.
        ShadowAlertDialog.reset();
        new PremiumPurchaseClickListener(null).onClick(activity.findViewById(R.id.removeAdsButton));
        assertEquals("Error: Error purchasing: IabResult: Unable to buy item (response: 4)", alert());

        // With request code 10001, purchaseState 1 fails verification and leaves the ads shown;
        // state 0 with the empty payload succeeds; state 0 with payload "other" fails again.
        activity.onActivityResult(10001, Activity.RESULT_OK, result(1, ""));
        assertEquals("Error: Error purchasing. Authenticity verification failed.", alert());
        assertAds(true);

        activity.onActivityResult(10001, Activity.RESULT_OK, result(0, ""));
        assertEquals("Thank you for upgrading to premium!", alert());
        assertAds(false);

        activity.onActivityResult(10001, Activity.RESULT_OK, result(0, "other"));
        assertEquals("Error: Error purchasing. Authenticity verification failed.", alert());
    }

    private static Intent result(int state, String payload) {
        // RESPONSE_CODE is fixed at 0, so the cases differ only in the purchase data.
        return new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", String.format(OWNED, state, payload));
    }

    // Rules: no second async operation while one runs; a failed query shows hidden ads again.
    @Test
    public void rules() throws Exception {
        start();
        assertTrue(settled());
        // This query is left running, so the second one throws and the purchase click reports an
        // operation in progress.
        activity.iabHelper.queryInventoryAsync(activity.inventoryListener);
        assertThrows(IabException.class,
                () -> activity.iabHelper.queryInventoryAsync(activity.inventoryListener));
        activity.findViewById(R.id.removeAdsButton).performClick();
        assertEquals("Error: Error launching purchase flow. Another async operation in progress.",
                alert());

        // Waits for the pending query to end before simulating a failure.
        assertTrue(settled());
        // The ads are hidden by hand so that the failed query below has something to undo; result
        // 6 with a null inventory must show them again.
        activity.adsHidden = true;
        activity.updateAdVisibility();
        activity.inventoryListener.onInventoryQueried(new IabResult(6, "Fatal error"), null);
        assertAds(true);
    }
}
