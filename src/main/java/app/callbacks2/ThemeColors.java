package app.callbacks2;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ThemeUtils;

/** Theme colours for AppCompat's tint lists: the state sets and the theme-attribute lookups. */
public final class ThemeColors {
    public static final int[] DISABLED_STATE = new int[]{-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE = new int[]{android.R.attr.state_focused};
    public static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};
    public static final int[] ENABLED_STATE = new int[0];

    private ThemeColors() {
    }

    /** The theme's colour for the attribute. */
    public static int resolveThemeColor(Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    /** The attribute's colour as shown when disabled. */
    public static int resolveNormalColor(Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }

    /** The theme's colour state list for the attribute, or null. */
    public static ColorStateList resolveColorStateList(Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }
}
