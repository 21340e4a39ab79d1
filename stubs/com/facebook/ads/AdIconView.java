// Stand-in for the Audience Network ad SDK, which cannot run here: the advertiser's icon, a solid blue square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class AdIconView extends MediaView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a fixed blue fill; the SDK's view shows the advertiser's icon.
        setBackgroundColor(Color.rgb(66, 103, 178));
    }
}
