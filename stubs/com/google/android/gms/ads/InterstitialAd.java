/*
 * Stand-in for AdMob's InterstitialAd: there is no ad network here, so a load fills at once and
 * showing it opens a plain full-screen dialog with the word "Ad".
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private a_2 listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    // Loads: fills at once; never calls the listener.
    public void a(AdRequest request) {
        loaded = true;
    }

    // Whether an ad is loaded and not yet shown.
    public boolean a() {
        return loaded;
    }

    // Shows a loaded ad; closing the dialog reports through the listener's a().
    public void b() {
        if (!loaded)
            return;
        loaded = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.BLACK);
        text.setTextColor(Color.WHITE);
        text.setOnClickListener(v -> dialog.dismiss()); // a tap closes it, as does Back
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (listener != null)
                listener.a();
        });
        dialog.show();
    }
}
