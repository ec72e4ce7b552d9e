/*
 * Stand-in for AdMob's banner AdView: there is no ad network here, so a load fills at once with
 * a plain placeholder, a solid bar with the word "Ad".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A load here cannot fail and has no success callback, so the listener is never called.
    public void setAdListener(a_2 listener) {
    }

    // Loads: fills at once with the placeholder bar; never calls the listener.
    public void a(AdRequest request) {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
    }
}
