/*
 * Collects the views of the main screen, rooted at a CoordinatorLayout, as typed public fields.
 * These include search and message inputs, a RecyclerView list, a progress bar, and the images,
 * texts and layouts around them. The constructor takes thirty-eight views and assigns each to its
 * field in order, and getRoot returns the CoordinatorLayout. Nothing here inflates, finds or
 * checks views, so whoever constructs it decides which view sits in each field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView backImage;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final LinearLayout searchLayout;
    /**
     * One of two EditText fields, with messageInput the other, so input handling must pick the
     * right one by name.
     */
    public final EditText searchInput;
    public final TextView resultText;
    public final LinearLayout listLayout;
    public final LinearLayout emptyLayout;
    public final LinearLayout footerLayout;
    public final AppCompatImageView iconAppCompat;
    public final ProgressBar loadingBar;
    public final ImageView logoImage;
    public final TextView statusText;
    public final AppCompatImageView closeIcon;
    /**
     * The only RecyclerView in this binding. No adapter or layout manager is set here, so those
     * must come from the caller.
     */
    public final RecyclerView recyclerList;
    public final ImageView arrowImage;
    public final LinearLayout bottomLayout;
    public final TextView hintText;
    public final FrameLayout frameStart;
    public final ImageView bannerImage;
    public final FrameLayout frameEnd;
    public final TextView captionText;
    public final LinearLayout rowLayout;
    public final TextView labelText;
    public final ImageView menuImage;
    public final LinearLayout menuLayout;
    public final FrameLayout frameMenu;
    public final AppCompatImageView avatarImage;
    public final TextView nameText;
    public final LinearLayout detailLayout;
    public final ConstraintLayout innerConstraint;
    public final LinearLayout bottomBar;
    public final LinearLayout sideLayout;
    public final FrameLayout overlayFrame;
    public final TextView placeholderText;
    public final EditText messageInput;

    /**
     * Thirty-eight positional arguments, many sharing a type such as LinearLayout, TextView,
     * ImageView or FrameLayout. A swapped pair still compiles and silently binds the wrong view,
     * so keep call sites in exactly the order listed.
     */
    public MainScreenBinding(
        CoordinatorLayout root,
        ImageView backImage,
        LinearLayout headerLayout,
        TextView titleText,
        LinearLayout contentLayout,
        LinearLayout searchLayout,
        EditText searchInput,
        TextView resultText,
        LinearLayout listLayout,
        LinearLayout emptyLayout,
        LinearLayout footerLayout,
        AppCompatImageView iconAppCompat,
        ProgressBar loadingBar,
        ImageView logoImage,
        TextView statusText,
        AppCompatImageView closeIcon,
        RecyclerView recyclerList,
        ImageView arrowImage,
        LinearLayout bottomLayout,
        TextView hintText,
        FrameLayout frameStart,
        ImageView bannerImage,
        FrameLayout frameEnd,
        TextView captionText,
        LinearLayout rowLayout,
        TextView labelText,
        ImageView menuImage,
        LinearLayout menuLayout,
        FrameLayout frameMenu,
        AppCompatImageView avatarImage,
        TextView nameText,
        LinearLayout detailLayout,
        ConstraintLayout innerConstraint,
        LinearLayout bottomBar,
        LinearLayout sideLayout,
        FrameLayout overlayFrame,
        TextView placeholderText,
        EditText messageInput
    ) {
        // Each assignment copies a reference only. The fields are final, so showing different
        // views needs a new binding object.
        this.root = root;
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.resultText = resultText;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.iconAppCompat = iconAppCompat;
        this.loadingBar = loadingBar;
        this.logoImage = logoImage;
        this.statusText = statusText;
        this.closeIcon = closeIcon;
        this.recyclerList = recyclerList;
        this.arrowImage = arrowImage;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;
        this.frameStart = frameStart;
        this.bannerImage = bannerImage;
        this.frameEnd = frameEnd;
        this.captionText = captionText;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
        this.menuImage = menuImage;
        this.menuLayout = menuLayout;
        this.frameMenu = frameMenu;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.detailLayout = detailLayout;
        this.innerConstraint = innerConstraint;
        this.bottomBar = bottomBar;
        this.sideLayout = sideLayout;
        this.overlayFrame = overlayFrame;
        this.placeholderText = placeholderText;
        this.messageInput = messageInput;
    }

    @Override
    public final View getRoot() {
        // Returns the CoordinatorLayout passed as root, the view to attach when showing this
        // screen.
        return this.root;
    }
}
