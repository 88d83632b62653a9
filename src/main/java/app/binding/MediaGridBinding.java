/*
 * Holds final references to a media grid layout rooted in a LinearLayout: nine frames, three image
 * views, three Lottie animation views, three further linear layouts and the nested binding of an
 * included layout. Frames, images and animations are named by position only. The fields are
 * declared in the same order as the constructor parameters, and the constructor is the only way
 * they are set. getRoot returns the outer LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui6.LayoutBinding;

public final class MediaGridBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public final ImageView firstImage;

    public final LottieAnimationView firstAnimation;

    public final LottieAnimationView secondAnimation;

    public final FrameLayout thirdFrame;

    public final ImageView secondImage;

    /**
     * innerLayout, firstLayout and secondLayout are all LinearLayout instances held apart from the
     * root LinearLayout that getRoot returns.
     */
    public final LinearLayout innerLayout;

    public final FrameLayout fourthFrame;

    public final FrameLayout fifthFrame;

    /**
     * This is a nested binding object for an included layout; unlike the other members, it is not
     * itself a view.
     */
    public final LayoutBinding includedBinding;

    public final ImageView thirdImage;

    public final FrameLayout sixthFrame;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final FrameLayout seventhFrame;

    public final LottieAnimationView thirdAnimation;

    public final FrameLayout eighthFrame;

    public final FrameLayout ninthFrame;

    /**
     * All twenty parameters are positional, and nine of them are FrameLayout. A caller that passes
     * frames out of order still compiles, and each misplaced frame then answers to the wrong field
     * name.
     */
    public MediaGridBinding(LinearLayout root, FrameLayout firstFrame,
                            FrameLayout secondFrame, ImageView firstImage,
                            LottieAnimationView firstAnimation,
                            LottieAnimationView secondAnimation, FrameLayout thirdFrame,
                            ImageView secondImage, LinearLayout innerLayout,
                            FrameLayout fourthFrame, FrameLayout fifthFrame,
                            LayoutBinding includedBinding, ImageView thirdImage,
                            FrameLayout sixthFrame, LinearLayout firstLayout,
                            LinearLayout secondLayout, FrameLayout seventhFrame,
                            LottieAnimationView thirdAnimation, FrameLayout eighthFrame,
                            FrameLayout ninthFrame) {
        this.root = root;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstImage = firstImage;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.thirdFrame = thirdFrame;
        this.secondImage = secondImage;
        this.innerLayout = innerLayout;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.includedBinding = includedBinding;
        this.thirdImage = thirdImage;
        this.sixthFrame = sixthFrame;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.seventhFrame = seventhFrame;
        this.thirdAnimation = thirdAnimation;
        this.eighthFrame = eighthFrame;
        this.ninthFrame = ninthFrame;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
