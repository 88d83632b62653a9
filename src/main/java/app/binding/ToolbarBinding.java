/*
 * One class serves two layouts. Each constructor records which one built it in variant, 0 or 1,
 * and maps its views onto the same set of broadly typed fields. getRoot reads variant to choose
 * the root. The named getters are for variant 0 bindings: they cast fields back to the types the
 * variant-0 constructor received.
 */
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

public final class ToolbarBinding implements ViewBinding {
    /**
     * Set to 0 by the constructor taking a FrameLayout first and to 1 by the one taking a
     * LinearLayoutCompat first.
     */
    public final int variant;
    public final FrameLayout frameA;
    public final AppCompatImageView imageA;
    public final AppCompatTextView textA;
    /**
     * Declared as View so it can hold a RecyclerView in variant 0 or an AppCompatImageView in
     * variant 1.
     */
    public final View dividerView;
    public final LinearLayoutCompat layoutA;
    public final FrameLayout frameB;
    /**
     * Declared as View: an AppCompatCheckBox in variant 0, a LottieAnimationView in variant 1.
     */
    public final View optionView;
    /**
     * TextView covers both an AppCompatCheckBox in variant 0 and an AppCompatTextView in variant
     * 1.
     */
    public final TextView checkOne;
    public final LinearLayoutCompat layoutB;
    /**
     * TextView covers both an AppCompatEditText in variant 0 and an AppCompatTextView in variant
     * 1.
     */
    public final TextView inputField;
    public final FrameLayout frameC;

    /**
     * The variant-0 constructor. Both constructors take eleven arguments and are told apart only
     * by parameter types, and their orders differ, so check which one a call site matches.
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
     * The variant-1 constructor, whose argument order differs from variant 0 and starts with the
     * root LinearLayoutCompat.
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
        // For example, a binding built with a FrameLayout first returns that frameA, and one built
        // with a LinearLayoutCompat first returns layoutA.
        switch (this.variant) {
            case 0: {
                return this.frameA;
            }
            case 1: {
                return this.layoutA;
            }
            default: {
                return this.layoutA;
            }
        }
    }

    // Variant 0 (the warn-area editor's panel, app.map.RadiusMapFragment) under the names its
    // callers use.

    /** The panel's progress frame. */
    public FrameLayout getContainer() {
        return frameC;
    }

    /** The panel's progress frame (SharePanelRunnable's name). */
    public FrameLayout getProgressView() {
        // getContainer and getProgressView return the same frameC.
        return frameC;
    }

    public LinearLayoutCompat getTileLayout() {
        return layoutA;
    }

    public AppCompatImageView getIconView() {
        return imageA;
    }

    public FrameLayout getFrameButton() {
        return frameB;
    }

    /** The save button. */
    public AppCompatTextView getConfirmText() {
        return textA;
    }

    /** The save button, as the warn-area screen names it (LacnitActivity). */
    public AppCompatTextView getActionButton() {
        return textA;
    }

    /** The area's name input. */
    public AppCompatEditText getNameEdit() {
        // Meant for variant 0, where inputField was passed as an AppCompatEditText.
        return (AppCompatEditText) inputField;
    }

    /** The area's name input, as the panel's save action (app.map.SharePanelCallback) names it. */
    public AppCompatEditText getSearchInput() {
        return (AppCompatEditText) inputField;
    }

    /** The enter-alert switch. */
    public AppCompatCheckBox getEnterCheck() {
        // Meant for variant 0, where optionView was passed as an AppCompatCheckBox. In variant 1
        // it holds a LottieAnimationView.
        return (AppCompatCheckBox) optionView;
    }

    /** The leave-alert switch. */
    public AppCompatCheckBox getLeaveCheck() {
        // Meant for variant 0, where checkOne was passed as an AppCompatCheckBox.
        return (AppCompatCheckBox) checkOne;
    }

    /** Shown when there are no friends to pick. */
    public LinearLayoutCompat getEmptyView() {
        return layoutB;
    }

    /** The friend picker's list. */
    public RecyclerView getFriendList() {
        // Meant for variant 0, where dividerView was passed as a RecyclerView.
        return (RecyclerView) dividerView;
    }

    /** The friend picker's list (SharePanelRunnable's name). */
    public RecyclerView getRecyclerView() {
        return (RecyclerView) dividerView;
    }
}
