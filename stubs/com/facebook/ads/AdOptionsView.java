// Stand-in for the Audience Network ad SDK, which cannot run here: the ad-choices mark, a small solid square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdOptionsView extends View {
    private final int size;

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        // Ignores both ad arguments and draws no ad-choices icon, only a fixed 16dp square.
        size = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.rgb(0, 160, 200));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }
}
