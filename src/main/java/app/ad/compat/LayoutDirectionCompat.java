/*
 * Forwards layout-direction reads and writes to a Drawable.
 */
package app.ad.compat;

import android.graphics.drawable.Drawable;

public abstract class LayoutDirectionCompat {
    /**
     * Returns whether the direction change altered the drawable's appearance.
     */
    public static boolean setLayoutDirection(Drawable drawable, int dir) {
        return drawable.setLayoutDirection(dir);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
