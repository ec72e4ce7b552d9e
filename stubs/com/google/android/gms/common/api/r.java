/*
 * Stand-in for Google Play services' API client builder (com.google.android.gms.common.api.r):
 * Play services is not here; the client it builds connects to nothing and so always succeeds.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class r {

    private final Context context;
    private s callbacks;

    public r(Context context) {
        this.context = context;
    }

    // Adds an API; the location API is the only one, so there is nothing to record.
    public r a(Api api) {
        return this;
    }

    public r a(s callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    // Connecting cannot fail here, so the failure listener is never called.
    public r a(t failedListener) {
        return this;
    }

    // Builds the client.
    public u a() {
        return new u(context, callbacks);
    }
}
