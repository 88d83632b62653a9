/*
 * Groups the views of a profile card whose root is a Sprawbum, a View subtype as getRoot's return
 * proves. It also holds an avatar image, name and status texts, a badge frame, a footer
 * RelativeLayout, an action LinearLayoutCompat, a Tenaplas object and two nested binding objects,
 * one LayoutBinding and one ToolbarBinding. The constructor sets every field once, and getRoot
 * returns the Sprawbum as a View. The accessors return fields directly, with no copying or checks.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import lormevo.auggruit.flashorit.approtube.manheigh.Sprawbum;
import lormevo.auggruit.flashorit.approtube.manheigh.Tenaplas;
import app.ui6.LayoutBinding;

public final class ProfileCardBinding implements ViewBinding {
    public final Sprawbum root;

    public final ImageView avatarImage;

    public final AppCompatTextView nameText;

    public final FrameLayout badgeFrame;

    public final LayoutBinding includedBinding;

    public final LinearLayoutCompat actionLayout;

    /**
     * getPanel and getBottomBar both return this one ToolbarBinding, so they are aliases and not
     * two separate panels.
     */
    public final ToolbarBinding extraBinding;

    public final AppCompatTextView statusText;

    /**
     * Though named as a binding, this field is typed Tenaplas; getRadiusView and getBorderView
     * both return this same object.
     */
    public final Tenaplas tenaplasBinding;

    public final RelativeLayout footerLayout;

    /**
     * Two parameters are AppCompatTextView (name and status), so swapping them compiles but makes
     * getActionText return the name view.
     */
    public ProfileCardBinding(Sprawbum root, ImageView avatarImage,
                              AppCompatTextView nameText, FrameLayout badgeFrame,
                              LayoutBinding includedBinding, LinearLayoutCompat actionLayout,
                              ToolbarBinding extraBinding, AppCompatTextView statusText,
                              Tenaplas tenaplasBinding, RelativeLayout footerLayout) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.badgeFrame = badgeFrame;
        this.includedBinding = includedBinding;
        this.actionLayout = actionLayout;
        this.extraBinding = extraBinding;
        this.statusText = statusText;
        this.tenaplasBinding = tenaplasBinding;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns the Sprawbum root widened to View, which compiles only because Sprawbum extends
     * View.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    // The names the warn-area editor (app.map.RadiusMapFragment) reads its views under.

    /** The editor's panel. */
    public ToolbarBinding getPanel() {
        return extraBinding;
    }

    /** The radius circle over the map. */
    public Tenaplas getRadiusView() {
        return tenaplasBinding;
    }

    /** The delete/save action text. */
    public AppCompatTextView getActionText() {
        return statusText;
    }

    /** The title bar. */
    public LayoutBinding getHeader() {
        return includedBinding;
    }

    /** The ad frame. */
    public FrameLayout getAdContainer() {
        return badgeFrame;
    }

    /** The radius circle, as the editor's camera update (app.map.updateCircleVisibility) names it. */
    public Tenaplas getBorderView() {
        return tenaplasBinding;
    }

    /** The editor's panel, as the warn-area screen names it (LacnitActivity). */
    public ToolbarBinding getBottomBar() {
        return extraBinding;
    }
}
