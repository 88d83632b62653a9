package app.callbacks2;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Colour filters for tinting drawables. */
public final class ColorFilterFactory {
    /** The tint mode used when none is given. */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private ColorFilterFactory() {
    }

    public static PorterDuffColorFilter createColorFilter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
