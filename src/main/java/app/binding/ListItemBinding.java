/*
 * Keeps the views of a list item as typed fields: an icon, two texts, a Lottie animation, a nested
 * binding and several frames. The constructor only assigns them, and getRoot returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.ui6.LayoutBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ListItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView titleText;
    public final FrameLayout container;
    public final AppCompatImageView icon;
    public final FrameLayout panel;
    public final FrameLayout footer;
    public final LottieAnimationView animation;
    public final AppCompatTextView subtitleText;
    /**
     * Typed as app.ui6.LayoutBinding rather than a view class, unlike the other fields here.
     */
    public final LayoutBinding chooser;
    public final FrameLayout badge;
    public final FrameLayout actionsFrame;

    /**
     * Five parameters are FrameLayout and two are AppCompatTextView. Matching the declared order
     * is the only guard against swapped views.
     */
    public ListItemBinding(
        ConstraintLayout root,
        AppCompatTextView titleText,
        FrameLayout container,
        AppCompatImageView icon,
        FrameLayout panel,
        FrameLayout footer,
        LottieAnimationView animation,
        AppCompatTextView subtitleText,
        LayoutBinding chooser,
        FrameLayout badge,
        FrameLayout actionsFrame
    ) {
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
        this.panel = panel;
        this.footer = footer;
        this.animation = animation;
        this.subtitleText = subtitleText;
        this.chooser = chooser;
        this.badge = badge;
        this.actionsFrame = actionsFrame;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
