/*
 * Stand-in for Google Play services' connection callbacks (com.google.android.gms.common.api.s):
 * Play services is not here.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface s {

    // Connected.
    void a(Bundle connectionHint);

    // Connection suspended.
    void a(int cause);
}
