/*
 * TextView that also applies a line height from a text appearance when the theme's
 * textAppearanceLineHeightEnabled flag is on, which it is by default. setTextAppearance reads
 * entries 1 and 2 of the Material text appearance styleable through resolveDimension and uses the
 * first non-negative size as the line height.
 */
package app.ui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjmobigps.location.R;

import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {
    /**
     * Tries each index in order and stops at the first non-negative pixel size, resolving a theme
     * attribute reference against the context's theme. Returns -1 when no index yields a size,
     * including when indices is empty.
     */
    public static int resolveDimension(Context context, TypedArray typedArray, int... indices) {
        int dimension = -1;
        for (int i = 0; i < indices.length && dimension < 0; i++) {
            int index = indices[i];
            TypedValue typedValue = new TypedValue();
            // the value may point at a theme attribute instead of holding a dimension
            if (typedArray.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimension = themeArray.getDimensionPixelSize(0, -1);
                themeArray.recycle();
            } else {
                dimension = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return dimension;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, com.google.android.material.R.styleable.MaterialTextAppearance);
            // Attribute references are resolved with the view's own context theme, while the
            // appearance itself was read from the passed context's theme.
            int resolveDimension = resolveDimension(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // A result of -1 leaves the current line height unchanged.
            if (resolveDimension >= 0) {
                setLineHeight(resolveDimension);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
