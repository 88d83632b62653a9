// Stand-in for com.mbridge.msdk.config.dynamic.utils.image.b of the Mintegral SDK (not served; vendor-obfuscated
// internal name): the body of its deferred image step, which puts the loaded bitmap into the image view.
package com.mbridge.msdk.config.dynamic.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b {

    /** Shows the loaded bitmap in the image view (the stand-in ignores the size hints). */
    public static void d88B6(Bitmap bitmap, int width, int height, ImageView target) {
        target.setImageBitmap(bitmap);
    }
}
