/*
 * Groups the views of an icon action row: a constraint root, an icon frame and image, title,
 * subtitle and action texts, a plain View used as a divider, a badge frame and the nested binding
 * of an included layout. The constructor stores each of them once, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui6.LayoutBinding;

public final class IconActionBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout iconFrame;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView actionText;

    /**
     * This field is typed only as View, so code that needs more than the generic view methods must
     * cast it.
     */
    public final View dividerView;

    public final LayoutBinding includedBinding;

    public final FrameLayout badgeFrame;

    /**
     * No argument is checked; a null stays null in its field.
     */
    public IconActionBinding(ConstraintLayout root, FrameLayout iconFrame,
                             AppCompatTextView titleText, AppCompatTextView subtitleText,
                             AppCompatImageView iconImage, AppCompatTextView actionText,
                             View dividerView, LayoutBinding includedBinding,
                             FrameLayout badgeFrame) {
        this.root = root;
        this.iconFrame = iconFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.dividerView = dividerView;
        this.includedBinding = includedBinding;
        this.badgeFrame = badgeFrame;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
