/*
 * Stand-in for Firebase Remote Config (com.google.firebase.k.a_2): there is no Firebase server
 * here, so the values are the Java system properties named by the keys (for example
 * -Denable_admob_mInterstitialAd=1); a key that is not set reads 0, and a fetch always succeeds.
 */
package com.google.firebase.k;

import b.b.b.a.n.e;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private a_2() {}

    // The single instance.
    public static a_2 b() {
        return INSTANCE;
    }

    // Fetch: nothing to download, so it returns a task that has already succeeded.
    public e a(long cacheSeconds) {
        return new e(true);
    }

    // Activate: the values are read live from the system properties, so there is nothing to
    // swap in; reports that the fetched values are active.
    public boolean a() {
        return true;
    }

    // The value of the system property named by the key as a long; 0 when unset or not a number.
    public long a(String key) {
        String value = System.getProperty(key);
        if (value == null)
            return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException ex) {
            return 0L;
        }
    }
}
