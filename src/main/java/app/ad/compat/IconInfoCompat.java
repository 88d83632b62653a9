/*
 * Reads an Icon's type, URI, resource id and resource package. Each method casts its Object
 * argument to Icon, so a non-Icon argument throws ClassCastException.
 */
package app.ad.compat;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class IconInfoCompat {
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    /**
     * Valid only for URI-type icons, so check getIconType first.
     */
    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }
}
