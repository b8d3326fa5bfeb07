// Stand-in for the Google Mobile Ads library, which is not rebuilt here: an empty view that
// never loads or shows an ad. Like the library's container, it wraps to the ad it holds, so with
// no ad it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
