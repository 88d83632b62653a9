/*
 * Drawable that also receives child drawable callbacks and must handle child changes.
 */
package app.ad.compat;

import android.graphics.drawable.Drawable;

public abstract class DrawableChildCallback extends Drawable implements Drawable.Callback, CompatMarker {
    public abstract void onChildDrawableChanged(Drawable childDrawable);
}
