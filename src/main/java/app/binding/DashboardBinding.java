/*
 * Carries final references to every view of a dashboard layout whose root is a RelativeLayout,
 * unlike the ConstraintLayout root that most bindings in this package use. It groups header, cell
 * and footer linear layouts, several AppCompat image icons, a Lottie loading animation, content
 * and bottom frames, a title text, a RecyclerView list, an avatar image and an inner
 * ConstraintLayout. The constructor takes all twenty-five views in field order and stores them,
 * and getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class DashboardBinding implements ViewBinding {
    public final RelativeLayout root;

    public final LinearLayout headerLeft;

    public final LinearLayout headerRight;

    public final AppCompatImageView leftIcon;

    public final LottieAnimationView loadingAnimation;

    public final FrameLayout contentFrame;

    public final LinearLayoutCompat toolbarLayout;

    public final RelativeLayout sidebarLayout;

    public final AppCompatImageView rightIcon;

    public final AppCompatImageView bannerIcon;

    public final LinearLayout cellLeft;

    public final LinearLayout cellCenter;

    public final LinearLayoutCompat actionLayout;

    public final AppCompatTextView titleText;

    /**
     * This is the dashboard's one RecyclerView; item data reaches it only through an adapter set
     * from outside this class.
     */
    public final RecyclerView mainList;

    public final ImageView avatarImage;

    public final AppCompatImageView closeIcon;

    public final FrameLayout bottomFrame;

    public final LinearLayout footerLeft;

    public final LinearLayout footerCenter;

    public final LinearLayout footerRight;

    public final LinearLayout statusLayout;

    /**
     * Despite its name, this is a ConstraintLayout held separately from root; getRoot never
     * returns it.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView shareIcon;

    public final AppCompatImageView settingsIcon;

    /**
     * Parameters are positional, and many share a type: six are AppCompatImageView and eight are
     * LinearLayout. Swapping two arguments of the same type still compiles and silently binds the
     * wrong view.
     */
    public DashboardBinding(RelativeLayout root, LinearLayout headerLeft,
                            LinearLayout headerRight, AppCompatImageView leftIcon,
                            LottieAnimationView loadingAnimation, FrameLayout contentFrame,
                            LinearLayoutCompat toolbarLayout, RelativeLayout sidebarLayout,
                            AppCompatImageView rightIcon, AppCompatImageView bannerIcon,
                            LinearLayout cellLeft, LinearLayout cellCenter,
                            LinearLayoutCompat actionLayout, AppCompatTextView titleText,
                            RecyclerView mainList, ImageView avatarImage,
                            AppCompatImageView closeIcon, FrameLayout bottomFrame,
                            LinearLayout footerLeft, LinearLayout footerCenter,
                            LinearLayout footerRight, LinearLayout statusLayout,
                            ConstraintLayout rootLayout, AppCompatImageView shareIcon,
                            AppCompatImageView settingsIcon) {
        this.root = root;
        this.headerLeft = headerLeft;
        this.headerRight = headerRight;
        this.leftIcon = leftIcon;
        this.loadingAnimation = loadingAnimation;
        this.contentFrame = contentFrame;
        this.toolbarLayout = toolbarLayout;
        this.sidebarLayout = sidebarLayout;
        this.rightIcon = rightIcon;
        this.bannerIcon = bannerIcon;
        this.cellLeft = cellLeft;
        this.cellCenter = cellCenter;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.mainList = mainList;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.bottomFrame = bottomFrame;
        this.footerLeft = footerLeft;
        this.footerCenter = footerCenter;
        this.footerRight = footerRight;
        this.statusLayout = statusLayout;
        this.rootLayout = rootLayout;
        this.shareIcon = shareIcon;
        this.settingsIcon = settingsIcon;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
