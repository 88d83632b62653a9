/*
 * Holds final references to the views of one animated panel layout behind the androidx ViewBinding
 * interface: a constraint root, a message text, three frames and a Lottie animation view. The
 * constructor sets every field once, and getRoot returns the root. Three accessors return the
 * bottom frame, the end frame and the animation view themselves, so a field and its accessor reach
 * the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedPanelBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView messageText;

    public final FrameLayout topFrame;

    public final FrameLayout bottomFrame;

    public final LottieAnimationView animationView;

    public final FrameLayout endFrame;

    /**
     * Arguments are stored as given, with no null check and no copy.
     */
    public AnimatedPanelBinding(ConstraintLayout root, TextView messageText,
                                FrameLayout topFrame, FrameLayout bottomFrame,
                                LottieAnimationView animationView, FrameLayout endFrame) {
        this.root = root;
        this.messageText = messageText;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.animationView = animationView;
        this.endFrame = endFrame;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** The ad frame, under the name the loading overlay's caller (app.ads.ui.BindingInvoker 0) reads. */
    public FrameLayout getPrimaryFrame() {
        return bottomFrame;
    }

    /** The frame shown while the ad loads (BindingInvoker's name). */
    public FrameLayout getSecondaryFrame() {
        return endFrame;
    }

    /** The loading animation (BindingInvoker's name). */
    public LottieAnimationView getLoadingAnimation() {
        return animationView;
    }
}
