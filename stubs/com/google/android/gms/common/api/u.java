/*
 * Stand-in for Google Play services' API client (com.google.android.gms.common.api.u): Play
 * services is not here, so connecting succeeds at once.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class u {

    private final Context context;
    private final s callbacks;

    u(Context context, s callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    // The context the client was built with, for the settings check.
    public Context getContext() {
        return context;
    }

    // Connects: succeeds and tells the connection callbacks.
    public void c() {
        if (callbacks != null)
            callbacks.a((Bundle) null);
    }
}
