/*
 * Groups the views of a checkable row under typed fields: title and subtitle text, a checkbox, a
 * progress bar, a count text and two frames. The constructor only stores its arguments, and
 * getRoot returns the ConstraintLayout root. Nothing is looked up or validated, so whoever builds
 * this must pass the right view in each slot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout linearContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout frameOne;
    public final AppCompatCheckBox checkBox;
    public final ProgressBar progressBar;
    public final FrameLayout frameTwo;
    public final TextView countText;

    /**
     * titleText, subtitleText and countText are all TextView, and frameOne and frameTwo are both
     * FrameLayout, so the compiler cannot catch these passed out of order.
     */
    public CheckItemBinding(
        ConstraintLayout root,
        LinearLayout linearContainer,
        TextView titleText,
        TextView subtitleText,
        FrameLayout frameOne,
        AppCompatCheckBox checkBox,
        ProgressBar progressBar,
        FrameLayout frameTwo,
        TextView countText
    ) {
        this.root = root;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameOne = frameOne;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
        this.frameTwo = frameTwo;
        this.countText = countText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
