/*
 * Talks to the store's in-app billing service (InAppBillingService) for the app. startSetup asks
 * whether in-app billing is supported. queryInventoryAsync reads the owned purchases on a
 * background thread and hands the Inventory to its listener on the main thread.
 * launchPurchaseFlow asks the store for a buy intent and starts it; handleActivityResult reads the
 * result of that buy for the request code it was given. Only one asynchronous operation runs at a
 * time; starting another throws IabException. No signature of the purchase data is checked.
 */
package com.sollavo.carmeter.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * launchPurchaseFlow leaves requestCode and purchaseListener for handleActivityResult, which the
 * activity must call from its onActivityResult. Between the two calls the async flag stays set, so
 * no inventory query can start while a buy is open.
 */
public class IabHelper {

    private static final String TAG = "carmeter.IabHelper";
    /**
     * Every call to the service passes version 3 of the billing API.
     */
    private static final int API_VERSION = 3;
    /**
     * Only one-time products are asked about; every call passes this type.
     */
    private static final String ITEM_TYPE_INAPP = "inapp";

    // The helper's own error codes, as in Google's sample helper.
    private static final int BAD_RESPONSE = -1002;
    private static final int SEND_INTENT_FAILED = -1004;
    private static final int USER_CANCELLED = -1005;

    /**
     * The application context, kept only for its package name, so the helper holds no activity.
     */
    private final Context context;
    private boolean disposed;
    private boolean asyncInProgress;
    private String asyncOperation = "";

    // Set by launchPurchaseFlow for handleActivityResult.
    private int requestCode;
    private OnPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startSetup(OnSetupFinishedListener listener) {
        checkNotDisposed();
        // A direct call on the caller's thread: the listener hears the answer before startSetup
        // returns, and 0 means supported.
        int response = InAppBillingService.isBillingSupported(API_VERSION,
                context.getPackageName(), ITEM_TYPE_INAPP);
        Log.d(TAG, "Billing support response: " + response);
        listener.onIabSetupFinished(response == 0
                ? new IabResult(0, "Setup successful.")
                : new IabResult(response, "Error checking for billing support."));
    }

    public void queryInventoryAsync(final OnInventoryQueriedListener listener) throws IabException {
        checkNotDisposed();
        // Flagged before the thread starts, so a second call while this query runs throws at once.
        flagStartAsync("refresh inventory");
        // Bound to the main looper, so the listener runs on the main thread whatever thread called
        // this.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Inventory inventory = new Inventory();
            IabResult result = queryPurchases(inventory);
            handler.post(() -> {
                // Cleared before the listener runs, so it may start another operation, and cleared
                // even after dispose, so a disposed helper's flag is still reset.
                flagEndAsync();
                if (!disposed) {
                    listener.onInventoryQueried(result, inventory);
                }
            });
        }).start();
    }

    // Fills the inventory with the owned purchases that the store reports.
    private IabResult queryPurchases(Inventory inventory) {
        Bundle owned = InAppBillingService.getPurchases(API_VERSION, context.getPackageName(),
                ITEM_TYPE_INAPP, null);
        int response = owned.getInt("RESPONSE_CODE");
        ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        // The response code is checked first, so a store error is reported with its own code even
        // when the list is missing too.
        if (response != 0) {
            return new IabResult(response, "Error refreshing inventory (querying owned items).");
        }
        if (dataList == null) {
            return new IabResult(BAD_RESPONSE, "Bundle returned from getPurchases() lacks data.");
        }
        // One unparsable entry fails the whole refresh: with three entries and a bad second one,
        // the first is already in the inventory but the result is -1002.
        try {
            // Keyed by sku, so a second purchase of the same sku replaces the first.
            for (String data : dataList) {
                inventory.addPurchase(new Purchase(data));
            }
        } catch (JSONException e) {
            return new IabResult(BAD_RESPONSE, "Error parsing purchase data: " + e.getMessage());
        }
        return new IabResult(0, "Inventory refresh successful.");
    }

    @SuppressWarnings("deprecation")
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnPurchaseFinishedListener listener, String developerPayload) throws IabException {
        checkNotDisposed();
        flagStartAsync("launchPurchaseFlow");
        // Stored before the buy starts, so handleActivityResult can match the returning result to
        // this call.
        this.requestCode = requestCode;
        this.purchaseListener = listener;

        Log.d(TAG, "Constructing buy intent for " + sku);
        Bundle buyIntentBundle = InAppBillingService.getBuyIntent(API_VERSION,
                context.getPackageName(), sku, ITEM_TYPE_INAPP, developerPayload);
        int response = buyIntentBundle.getInt("RESPONSE_CODE");
        if (response != 0) {
            Log.d(TAG, "Unable to buy item, response: " + response);
            // The flag is cleared before the listener runs, so it may try again; the listener gets
            // a null purchase.
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
            return;
        }
        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
        try {
            // The result comes back to the activity's onActivityResult with this request code.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode,
                    new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(
                    new IabResult(SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    // Returns false when the result isn't for the request code launchPurchaseFlow was given.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // False before any buy was launched and after dispose, which nulls the listener, so the
        // caller passes the result on.
        if (purchaseListener == null || requestCode != this.requestCode) {
            return false;
        }
        // Every matching result ends the operation, failures included, so another one can start.
        flagEndAsync();
        if (data == null) {
            purchaseListener.onIabPurchaseFinished(
                    new IabResult(BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // A missing code reads as 0, so RESULT_OK with no RESPONSE_CODE extra counts as a success.
        int response = data.getIntExtra("RESPONSE_CODE", 0);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        Log.d(TAG, "Purchase result: " + resultCode + ", response: " + response);

        // RESULT_CANCELED with no code gives -1005 (USER_CANCELLED); RESULT_OK with response 7
        // gives 7.
        if (resultCode != Activity.RESULT_OK || response != 0) {
            // A cancel that carries no response code is still a failure.
            int code = (response != 0) ? response : USER_CANCELLED;
            purchaseListener.onIabPurchaseFinished(
                    new IabResult(code, "Purchase not completed."), null);
            return true;
        }
        if (purchaseData == null) {
            purchaseListener.onIabPurchaseFinished(
                    new IabResult(BAD_RESPONSE, "IAB returned null purchase data"), null);
            return true;
        }
        Purchase purchase;
        try {
            // Fails unless the data holds productId and purchaseState.
            purchase = new Purchase(purchaseData);
        } catch (JSONException e) {
            purchaseListener.onIabPurchaseFinished(
                    new IabResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
            return true;
        }
        purchaseListener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
        return true;
    }

    public void dispose() {
        Log.d(TAG, "Disposing.");
        // A query already on its thread still finishes, but its result is dropped on the main
        // thread.
        disposed = true;
        purchaseListener = null;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    /**
     * synchronized makes the test and the set one step, so two threads can't both start an
     * operation.
     */
    private synchronized void flagStartAsync(String operation) throws IabException {
        if (asyncInProgress) {
            throw new IabException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    private synchronized void flagEndAsync() {
        asyncOperation = "";
        asyncInProgress = false;
    }
}
