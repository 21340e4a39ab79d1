// Stand-in for the Audience Network ad SDK, which cannot run here: a banner that shows a solid bar with the word "Ad" once loaded.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout implements Ad {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    /**
     * Adds the bar at once, with no request and no listener call, unlike the SDK, which loads
     * asynchronously; placementId is ignored.
     */
    public void loadAd() {
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(66, 103, 178));
        int height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
        removeAllViews();
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void destroy() {
        removeAllViews();
    }
}
