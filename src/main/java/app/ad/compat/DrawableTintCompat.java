/*
 * Static pass-throughs from a given Drawable to its hotspot, XML inflation, theme, tint and
 * color-filter methods. Each call forwards its arguments unchanged and returns the Drawable's own
 * result. Callers need the drawable non-null.
 */
package app.ad.compat;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableTintCompat {
    /**
     * Sets the hotspot point that ripple-type drawables use as their touch origin.
     */
    public static void setHotspotPoint(Drawable drawable, float x, float y) {
        drawable.setHotspot(x, y);
    }

    public static void setHotspotBounds(Drawable drawable, int left, int top, 
            int right, int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    /**
     * Inflates from XML with a theme, so themed attributes resolve at inflation. Parser or I/O
     * errors propagate to the caller.
     */
    public static void inflateDrawable(Drawable drawable, Resources res, XmlPullParser parser, 
            AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        drawable.inflate(res, parser, attrs, theme);
    }

    public static void applyTheme(Drawable drawable, Resources.Theme theme) {
        drawable.applyTheme(theme);
    }

    /**
     * Lets a caller test the result before calling applyTheme.
     */
    public static boolean canApplyThemeCompat(Drawable drawable) {
        return drawable.canApplyTheme();
    }

    /**
     * Passing null clears any tint set earlier.
     */
    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    public static ColorFilter getColorFilter(Drawable drawable) {
        return drawable.getColorFilter();
    }
}
