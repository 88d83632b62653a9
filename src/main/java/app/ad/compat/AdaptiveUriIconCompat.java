/*
 * Wraps Icon.createWithAdaptiveBitmapContentUri, which needs API 30, to build an adaptive icon
 * from a content URI.
 */
package app.ad.compat;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class AdaptiveUriIconCompat {
    public static Icon createAdaptiveUriIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
