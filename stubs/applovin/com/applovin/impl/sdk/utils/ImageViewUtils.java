// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils of the AppLovin SDK (not served): only the body of its
// step that shows a loaded bitmap is called here.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.k;

public class ImageViewUtils {
    /** Shows the loaded bitmap in the image view. */
    public static void BdB8(k sdk, Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }
}
