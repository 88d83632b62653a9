package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * One binding class serving two layouts; variant records which constructor built it, 0 or 1.
 */
public final class ToolbarBinding implements ViewBinding {
    public final int variant;
    public final FrameLayout frameA;
    public final AppCompatImageView imageA;
    public final AppCompatTextView textA;
    public final View dividerView;
    public final LinearLayoutCompat layoutA;
    public final FrameLayout frameB;
    /**
     * Declared with broad types because the two layouts put different widgets here. Check variant
     * before casting: optionView is an AppCompatCheckBox in variant 0 and a LottieAnimationView in
     * variant 1.
     */
    public final View optionView;
    public final TextView checkOne;
    public final LinearLayoutCompat layoutB;
    public final TextView inputField;
    public final FrameLayout frameC;

    /**
     * Variant 0: dividerView is a RecyclerView, checkOne a check box and inputField an
     * AppCompatEditText.
     */
    public ToolbarBinding(
        FrameLayout frameA,
        AppCompatImageView imageA,
        AppCompatTextView textA,
        RecyclerView dividerView,
        LinearLayoutCompat layoutA,
        FrameLayout frameB,
        AppCompatCheckBox optionView,
        AppCompatCheckBox checkOne,
        LinearLayoutCompat layoutB,
        AppCompatEditText inputField,
        FrameLayout frameC
    ) {
        this.variant = 0;
        this.frameA = frameA;
        this.imageA = imageA;
        this.textA = textA;
        this.dividerView = dividerView;
        this.layoutA = layoutA;
        this.frameB = frameB;
        this.optionView = optionView;
        this.checkOne = checkOne;
        this.layoutB = layoutB;
        this.inputField = inputField;
        this.frameC = frameC;
    }

    /**
     * Variant 1 takes its arguments in a different order from variant 0; here dividerView is an
     * AppCompatImageView and inputField a plain AppCompatTextView.
     */
    public ToolbarBinding(
        LinearLayoutCompat layoutA,
        AppCompatTextView textA,
        FrameLayout frameA,
        FrameLayout frameB,
        AppCompatImageView imageA,
        AppCompatImageView dividerView,
        LottieAnimationView optionView,
        AppCompatTextView checkOne,
        LinearLayoutCompat layoutB,
        FrameLayout frameC,
        AppCompatTextView inputField
    ) {
        this.variant = 1;
        this.layoutA = layoutA;
        this.textA = textA;
        this.frameA = frameA;
        this.frameB = frameB;
        this.imageA = imageA;
        this.dividerView = dividerView;
        this.optionView = optionView;
        this.checkOne = checkOne;
        this.layoutB = layoutB;
        this.frameC = frameC;
        this.inputField = inputField;
    }

    // Variant 0 is rooted at a FrameLayout, any other at a LinearLayoutCompat.
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0: {
                return this.frameA;
            }
            case 1: {
                return this.layoutA;
            }
            // Never reached, since the two constructors only set 0 or 1.
            default: {
                return this.layoutA;
            }
        }
    }
}
