package app.callbacks2;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads a drawable resource for a context. */
public interface DrawableResolver {
    Drawable loadDrawable(Context context, int resId);
}
