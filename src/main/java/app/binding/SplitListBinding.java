/*
 * Holds the views of a split list layout: a constraint root, a side RelativeLayout, toolbar and
 * footer LinearLayoutCompat rows, primary and secondary texts, a RecyclerView, a thumbnail image
 * and an overlay frame. All fields are final and set only in the constructor, and getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SplitListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RelativeLayout sideLayout;

    public final LinearLayoutCompat toolbarLayout;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public final LinearLayoutCompat footerLayout;

    /**
     * Only the list view is held here; its rows depend on an adapter supplied elsewhere.
     */
    public final RecyclerView itemList;

    public final ImageView thumbnailImage;

    public final FrameLayout overlayFrame;

    /**
     * toolbarLayout and footerLayout are both LinearLayoutCompat, and primaryText and
     * secondaryText are both AppCompatTextView. Each pair relies on argument order alone.
     */
    public SplitListBinding(ConstraintLayout root, RelativeLayout sideLayout,
                            LinearLayoutCompat toolbarLayout, AppCompatTextView primaryText,
                            AppCompatTextView secondaryText, LinearLayoutCompat footerLayout,
                            RecyclerView itemList, ImageView thumbnailImage,
                            FrameLayout overlayFrame) {
        this.root = root;
        this.sideLayout = sideLayout;
        this.toolbarLayout = toolbarLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.thumbnailImage = thumbnailImage;
        this.overlayFrame = overlayFrame;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
