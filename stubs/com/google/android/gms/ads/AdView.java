// Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView), which no
// served package provides: a plain view that loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no ad loaded the banner takes no room, as the real one does.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /**
     * There is no ad service here, so nothing is loaded and the view stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
