/*
 * Binds the home screen's views, rooted at a ConstraintLayout, into twenty typed fields. It adds
 * getters that map the screen's roles onto them: the whole screen, a hint panel, and the four
 * parts of a native-ad card. The constructor only assigns, and each getter returns its field
 * directly, so a role getter and its field always name the same object. Role names do not follow
 * field names, so check the mapping before moving a view between slots.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.ui6.LayoutBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final FrameLayout frameTop;
    public final FrameLayout frameLeft;
    public final FrameLayout frameRight;
    public final LinearLayoutCompat listLayout;
    public final LottieAnimationView animation;
    public final FrameLayout frameCenter;
    public final TextView subtitleText;
    public final AppCompatImageView iconImage;
    /**
     * Held as app.ui6.LayoutBinding rather than a view type.
     */
    public final LayoutBinding chooser;
    public final TextView captionText;
    public final TextView footerText;
    public final LinearLayoutCompat bottomLayout;
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final ConstraintLayout innerConstraint;
    public final FrameLayout frameThree;
    public final FrameLayout frameFour;
    public final LinearLayout linearBottom;

    /**
     * Eight parameters are FrameLayout. The ad getters depend on which of them lands in frameLeft,
     * frameRight and frameFour, so argument order matters.
     */
    public ProfileBinding(
        ConstraintLayout root,
        TextView titleText,
        FrameLayout frameTop,
        FrameLayout frameLeft,
        FrameLayout frameRight,
        LinearLayoutCompat listLayout,
        LottieAnimationView animation,
        FrameLayout frameCenter,
        TextView subtitleText,
        AppCompatImageView iconImage,
        LayoutBinding chooser,
        TextView captionText,
        TextView footerText,
        LinearLayoutCompat bottomLayout,
        FrameLayout frameOne,
        FrameLayout frameTwo,
        ConstraintLayout innerConstraint,
        FrameLayout frameThree,
        FrameLayout frameFour,
        LinearLayout linearBottom
    ) {
        this.root = root;
        this.titleText = titleText;
        this.frameTop = frameTop;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.listLayout = listLayout;
        this.animation = animation;
        this.frameCenter = frameCenter;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.chooser = chooser;
        this.captionText = captionText;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.innerConstraint = innerConstraint;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.linearBottom = linearBottom;
    }

    /** The home screen's names for these views: the whole screen. */
    public ConstraintLayout getMainLayout() {
        // The same object as root and as getRoot's result.
        return root;
    }

    /** The notification hint, shown while the app may not notify. */
    public ConstraintLayout getLocationHint() {
        // Returns the innerConstraint argument, not root.
        return innerConstraint;
    }

    /** The native-ad card: its outer container, the frame the ad fills, the placeholder, the loading animation. */
    public FrameLayout getAdContainer() {
        return frameLeft;
    }

    public FrameLayout getAdFrame() {
        // The ad frame is frameRight while the outer container is frameLeft. Both are FrameLayout,
        // so mixing up their constructor positions swaps the two roles.
        return frameRight;
    }

    public FrameLayout getAdPlaceholder() {
        // frameFour, while frameOne, frameTwo, frameThree and frameCenter have no role getter.
        return frameFour;
    }

    public LottieAnimationView getAdLoading() {
        // The only LottieAnimationView in this binding.
        return animation;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
