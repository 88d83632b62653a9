/*
 * Holds the views of a guide screen built around a ViewPager2 as typed fields. Alongside it are
 * images, a Lottie animation, two texts and two frames. The constructor only stores them, and
 * getRoot returns the ConstraintLayout root. getVpPager and getTxtStep return pager and
 * descriptionText under second names.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class PagerScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView titleImage;
    public final FrameLayout frameTop;
    public final LottieAnimationView animation;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;
    public final AppCompatImageView arrowImage;
    public final ViewPager2 pager;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView closeImage;
    public final FrameLayout frameBottom;

    /**
     * labelText and descriptionText are both AppCompatTextView, and four parameters are
     * AppCompatImageView, so keep the declared order.
     */
    public PagerScreenBinding(
        ConstraintLayout root,
        AppCompatImageView titleImage,
        FrameLayout frameTop,
        LottieAnimationView animation,
        AppCompatImageView iconImage,
        AppCompatTextView labelText,
        AppCompatImageView arrowImage,
        ViewPager2 pager,
        AppCompatTextView descriptionText,
        AppCompatImageView closeImage,
        FrameLayout frameBottom
    ) {
        this.root = root;
        this.titleImage = titleImage;
        this.frameTop = frameTop;
        this.animation = animation;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
        this.pager = pager;
        this.descriptionText = descriptionText;
        this.closeImage = closeImage;
        this.frameBottom = frameBottom;
    }

    /** The guide screen's names for these views: the pager, and the last page's button that counts down. */
    public ViewPager2 getVpPager() {
        return pager;
    }

    public AppCompatTextView getTxtStep() {
        // Returns descriptionText, not labelText, although both have the same type.
        return descriptionText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
