/*
 * Stand-in for Google Play services' location settings result (com.google.android.gms.location.e):
 * Play services is not here.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b0;

public class e implements b0 {

    private final Status status;

    public e(Status status) {
        this.status = status;
    }

    public Status a() {
        return status;
    }
}
