/*
 * Holds the views of a layout with two labels: a constraint root, first and second TextView
 * labels, three frames, an AppCompat description text and an icon image. The fields are final and
 * filled only by the constructor, and getRoot returns the root container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelPairBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView firstLabel;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public final AppCompatTextView descriptionText;

    public final AppCompatImageView iconImage;

    public final TextView secondLabel;

    public final FrameLayout thirdFrame;

    /**
     * The two labels share the type TextView and the three frames share FrameLayout. Argument
     * order alone decides which view each field holds, and the compiler cannot catch a swap.
     */
    public LabelPairBinding(ConstraintLayout root, TextView firstLabel,
                            FrameLayout firstFrame, FrameLayout secondFrame,
                            AppCompatTextView descriptionText, AppCompatImageView iconImage,
                            TextView secondLabel, FrameLayout thirdFrame) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.secondLabel = secondLabel;
        this.thirdFrame = thirdFrame;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
