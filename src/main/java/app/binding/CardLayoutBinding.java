/*
 * Holds the views of one inflated card layout so callers reach them through typed fields instead
 * of repeated lookups. The constructor only stores what it is given, and getRoot hands back the
 * outer LinearLayoutCompat. Three extra getters expose bodyFrame, footerFrame and animation under
 * the names the ad loading code reads. No view is looked up or checked here, so every field is
 * whatever the caller passed, null included.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import app.ui6.LayoutBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class CardLayoutBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final FrameLayout headerFrame;
    public final FrameLayout bodyFrame;
    public final LinearLayoutCompat firstCard;
    public final LinearLayoutCompat secondCard;
    public final LottieAnimationView animation;
    public final LinearLayoutCompat thirdCard;
    public final LinearLayoutCompat fourthCard;
    public final LinearLayoutCompat fifthCard;
    public final LinearLayoutCompat sixthCard;
    /**
     * Held as app.ui6.LayoutBinding rather than as a view type like the other fields.
     */
    public final LayoutBinding pagerHolder;
    public final LinearLayoutCompat seventhCard;
    public final FrameLayout footerFrame;

    /**
     * Arguments must come in the declared field order. Eight are LinearLayoutCompat and three are
     * FrameLayout, so swapping two of the same type still compiles but wires the wrong view.
     */
    public CardLayoutBinding(
        LinearLayoutCompat root,
        FrameLayout headerFrame,
        FrameLayout bodyFrame,
        LinearLayoutCompat firstCard,
        LinearLayoutCompat secondCard,
        LottieAnimationView animation,
        LinearLayoutCompat thirdCard,
        LinearLayoutCompat fourthCard,
        LinearLayoutCompat fifthCard,
        LinearLayoutCompat sixthCard,
        LayoutBinding pagerHolder,
        LinearLayoutCompat seventhCard,
        FrameLayout footerFrame
    ) {
        this.root = root;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.animation = animation;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.pagerHolder = pagerHolder;
        this.seventhCard = seventhCard;
        this.footerFrame = footerFrame;
    }

    @Override
    public final View getRoot() {
        // Returns the same object the constructor received as root.
        return this.root;
    }

    /** The ad frame, under the name the loading overlay's caller (app.ads.ui.BindingInvoker 5) reads. */
    public FrameLayout getPrimaryFrame() {
        // bodyFrame is the second FrameLayout argument, so reordering constructor arguments
        // changes what this returns.
        return bodyFrame;
    }

    /** The frame shown while the ad loads (BindingInvoker's name). */
    public FrameLayout getSecondaryFrame() {
        return footerFrame;
    }

    /** The loading animation (BindingInvoker's name). */
    public LottieAnimationView getLoadingAnimation() {
        return animation;
    }
}
