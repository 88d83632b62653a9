/*
 * Holds the views of a stacked panel layout: a constraint root, seven frames, a Lottie animation,
 * a plain divider View and the nested binding of an included layout. Besides the public fields,
 * six accessors return some of them under names that do not match the field types; getAnimation,
 * getImageLeft and getTitleText each yield a FrameLayout. Each accessor returns the field itself,
 * so both routes reach the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui6.LayoutBinding;

public final class PanelStackBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout topFrame;

    public final FrameLayout secondFrame;

    public final FrameLayout thirdFrame;

    public final FrameLayout fourthFrame;

    public final FrameLayout fifthFrame;

    public final LottieAnimationView animationView;

    public final FrameLayout sixthFrame;

    public final LayoutBinding includedBinding;

    public final FrameLayout seventhFrame;

    public final View dividerView;

    /**
     * Seven FrameLayout parameters appear among the arguments, so their order is the only thing
     * tying each frame to its field.
     */
    public PanelStackBinding(ConstraintLayout root, FrameLayout topFrame,
        FrameLayout secondFrame, FrameLayout thirdFrame,
        FrameLayout fourthFrame, FrameLayout fifthFrame,
        LottieAnimationView animationView, FrameLayout sixthFrame,
        LayoutBinding includedBinding, FrameLayout seventhFrame,
        View dividerView) {
        this.root = root;
        this.topFrame = topFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.animationView = animationView;
        this.sixthFrame = sixthFrame;
        this.includedBinding = includedBinding;
        this.seventhFrame = seventhFrame;
        this.dividerView = dividerView;
    }

    /** The panel screen's names for these views (RudisumActivity): its title bar. */
    public LayoutBinding getFrameTop() {
        return includedBinding;
    }

    /** The first panel (opens the two-page guide). */
    public FrameLayout getImageTop() {
        return topFrame;
    }

    /** The second panel (opens the four-page guide). */
    public FrameLayout getAnimation() {
        return secondFrame;
    }

    /** The ad slot, its loading background and the loading animation. */
    public FrameLayout getImageLeft() {
        return fifthFrame;
    }

    /**
     * Returns seventhFrame, which is a FrameLayout and not a text view, so callers get no text
     * methods from it.
     */
    public FrameLayout getTitleText() {
        return seventhFrame;
    }

    /**
     * Returns the same object as the public animationView field.
     */
    public LottieAnimationView getLoadingAnimation() {
        return animationView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
