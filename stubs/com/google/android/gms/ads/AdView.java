package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for Google Mobile Ads (an ad service, not served here): a banner; once a request is loaded it shows a plain placeholder. */
public final class AdView extends TextView {

    public AdView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * Paints a placeholder at once; the real AdView fetches an ad.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.parseColor("#FFF59D"));
        setTextColor(Color.parseColor("#212121"));
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
