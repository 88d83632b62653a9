// Stand-in for com.google.android.gms.ads.MediaContent of Google Mobile Ads (not served): the
// main image or video of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    VideoController getVideoController();
    boolean hasVideoContent();
    float getAspectRatio();
    Drawable getMainImage();
}
