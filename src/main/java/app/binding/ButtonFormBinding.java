/*
 * Groups the views of a form layout so code can reach them through final fields instead of
 * repeated lookups: a constraint root, two frames, a submit button, an edit text field, a Lottie
 * loading animation and a bottom frame. The constructor is the only place the fields are set, and
 * getRoot returns the root container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ButtonFormBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout formLayout;

    public final FrameLayout fieldFrame;

    public final AppCompatButton submitButton;

    public final AppCompatEditText inputField;

    public final LottieAnimationView loadingAnimation;

    public final FrameLayout bottomFrame;

    /**
     * Each argument is stored unchanged; nothing is validated or copied.
     */
    public ButtonFormBinding(ConstraintLayout root, FrameLayout formLayout,
                             FrameLayout fieldFrame, AppCompatButton submitButton,
                             AppCompatEditText inputField, LottieAnimationView loadingAnimation,
                             FrameLayout bottomFrame) {
        this.root = root;
        this.formLayout = formLayout;
        this.fieldFrame = fieldFrame;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.loadingAnimation = loadingAnimation;
        this.bottomFrame = bottomFrame;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
