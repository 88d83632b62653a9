/*
 * Binds the views of a paged layout: a ViewPager2, a Lottie animation, images and frames around
 * it, and a text that also serves as a button. The constructor only stores references. getRoot
 * returns the ConstraintLayout root, and getNextButton returns titleText under a second name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import app.ui6.LayoutBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class PagerLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageTop;
    public final FrameLayout frameTop;
    public final FrameLayout frameMiddle;
    public final LottieAnimationView animation;
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
    /**
     * Held as app.ui6.LayoutBinding rather than as a view.
     */
    public final LayoutBinding nestedChooser;
    public final ViewPager2 viewPager;
    public final AppCompatTextView titleText;
    public final AppCompatImageView imageBottom;
    public final FrameLayout frameBottom;
    public final FrameLayout frameEnd;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View divider;

    /**
     * Four AppCompatImageView and four FrameLayout parameters sit among the others, so argument
     * order alone ties each to its field.
     */
    public PagerLayoutBinding(
        ConstraintLayout root,
        AppCompatImageView imageTop,
        FrameLayout frameTop,
        FrameLayout frameMiddle,
        LottieAnimationView animation,
        AppCompatImageView imageLeft,
        AppCompatImageView imageRight,
        LayoutBinding nestedChooser,
        ViewPager2 viewPager,
        AppCompatTextView titleText,
        AppCompatImageView imageBottom,
        FrameLayout frameBottom,
        FrameLayout frameEnd,
        View divider
    ) {
        this.root = root;
        this.imageTop = imageTop;
        this.frameTop = frameTop;
        this.frameMiddle = frameMiddle;
        this.animation = animation;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.nestedChooser = nestedChooser;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.imageBottom = imageBottom;
        this.frameBottom = frameBottom;
        this.frameEnd = frameEnd;
        this.divider = divider;
    }

    /** The guide pages' name for the text button under the pager (next, then the last page's). */
    public AppCompatTextView getNextButton() {
        // Same object as titleText, so text or listeners set through either name affect both.
        return titleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
