/*
 * Holds the two views of a list item layout, a label TextView and an icon ImageView inside a
 * constraint root. The constructor sets them once, they are reached through final fields, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView labelText;

    public final ImageView iconImage;

    public TextImageItemBinding(ConstraintLayout root, TextView labelText,
        ImageView iconImage) {
        this.root = root;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
