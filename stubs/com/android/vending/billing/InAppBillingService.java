/*
 * A stand-in for Google Play's in-app billing service, which can't run here. It supports in-app
 * billing, sells nothing and answers unpaid: no purchase is owned and every buy is refused.
 * The one exception is ownedPurchases, which is empty and which nothing in the app or the stubs
 * fills; only a test may add an owned purchase's data (a JSON string) to it to set the store paid.
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingService {

    // Purchase data (JSON) of the owned purchases; filled by tests alone.
    public static final List<String> ownedPurchases = new ArrayList<>();

    // 4 is the store's BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE: nothing is for sale here.
    private static final int ITEM_UNAVAILABLE = 4;

    private InAppBillingService() {
    }

    // 0: in-app billing is supported.
    public static int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    public static Bundle getPurchases(int apiVersion, String packageName, String type,
            String continuationToken) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(ownedPurchases));
        return bundle;
    }

    // Every buy is refused, so no BUY_INTENT is given.
    public static Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", ITEM_UNAVAILABLE);
        return bundle;
    }
}
