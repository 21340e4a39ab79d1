// Stand-in for the Audience Network ad SDK, which cannot run here: the ad's image, a solid grey area.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a grey fill; the SDK's view renders the ad's media.
        setBackgroundColor(Color.LTGRAY);
    }
}
