/*
 * Pairs a ConstraintLayout root with the single LottieAnimationView it holds, so callers can drive
 * the animation without searching the view tree. getRoot returns the root as given.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animation;

    public LottieItemBinding(ConstraintLayout root, LottieAnimationView animation) {
        this.root = root;
        this.animation = animation;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
