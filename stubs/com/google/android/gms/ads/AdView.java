// Stand-in for Google Mobile Ads' banner AdView (stubs/, not the real SDK): an empty frame that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** No ad is served; with no listener to tell (the code sets none), nothing else happens. */
    public void loadAd(AdRequest request) {}
}
