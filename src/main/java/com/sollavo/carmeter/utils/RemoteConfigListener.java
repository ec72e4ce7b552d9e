/*
 * Called with a task; only when task.d() is true does it make two calls on the same object, the
 * second with the key "enable_mobiburn", and any exception is logged under tag RPM.
 */
package com.sollavo.carmeter.utils;

import android.util.Log;

final class RemoteConfigListener implements b.b.b.a.n.a_2 {
    RemoteConfigListener() {}

    @Override
    public void a(b.b.b.a.n.e task) {
        try {
            if(task.d()) {
                com.google.firebase.k.a_2.b().a();
                com.google.firebase.k.a_2.b().a("enable_mobiburn");
            }

        } catch(Exception e) {
            Log.e("RPM", "Exception:", e);
        }
    }
}
