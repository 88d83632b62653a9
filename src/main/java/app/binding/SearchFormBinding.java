/*
 * Bundles the views of a search screen: a constraint root, an input frame, an AppCompatEditText
 * query field, a search icon, a Lottie loading animation, a filter RelativeLayout, hint and
 * counter texts, a RecyclerView of results, an overlay frame and the nested binding of an included
 * layout. The constructor stores each view once in a final field, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui6.LayoutBinding;

public final class SearchFormBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout inputFrame;

    /**
     * Only the field reference is held here; this class attaches no text watcher or listener.
     */
    public final AppCompatEditText queryField;

    public final AppCompatImageView searchIcon;

    public final LottieAnimationView loadingAnimation;

    public final RelativeLayout filterLayout;

    public final AppCompatTextView hintText;

    public final RecyclerView resultList;

    public final FrameLayout overlayFrame;

    public final LayoutBinding includedBinding;

    public final AppCompatTextView counterText;

    /**
     * hintText and counterText share the type AppCompatTextView, so passing them swapped compiles
     * but binds each name to the other view.
     */
    public SearchFormBinding(ConstraintLayout root, FrameLayout inputFrame,
                             AppCompatEditText queryField, AppCompatImageView searchIcon,
                             LottieAnimationView loadingAnimation, RelativeLayout filterLayout,
                             AppCompatTextView hintText, RecyclerView resultList,
                             FrameLayout overlayFrame, LayoutBinding includedBinding,
                             AppCompatTextView counterText) {
        this.root = root;
        this.inputFrame = inputFrame;
        this.queryField = queryField;
        this.searchIcon = searchIcon;
        this.loadingAnimation = loadingAnimation;
        this.filterLayout = filterLayout;
        this.hintText = hintText;
        this.resultList = resultList;
        this.overlayFrame = overlayFrame;
        this.includedBinding = includedBinding;
        this.counterText = counterText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
