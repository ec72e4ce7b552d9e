/*
 * Stand-in for Google Play services' pending result, as the location settings check returns it:
 * Play services is not here; the result is known when this is made, so a(c0) delivers it at once.
 */
package com.google.android.gms.common.api;

public class PendingResult {

    private final b0 result;

    public PendingResult(b0 result) {
        this.result = result;
    }

    // Delivers the result to the callback.
    public void a(c0 callback) {
        callback.a(result);
    }
}
