/*
 * Holds the views of a scrolling list layout rooted in a LinearLayoutCompat: a header
 * LinearLayout, a RecyclerView, content and footer frames and the nested binding of an included
 * layout. The constructor sets each final field once, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui6.LayoutBinding;

public final class ScrollListBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final LinearLayout headerLayout;

    /**
     * Only the list view is held here; its adapter and layout manager come from the code using
     * this binding.
     */
    public final RecyclerView itemList;

    public final FrameLayout contentFrame;

    public final LayoutBinding includedBinding;

    public final FrameLayout footerFrame;

    public ScrollListBinding(LinearLayoutCompat root, LinearLayout headerLayout,
                             RecyclerView itemList, FrameLayout contentFrame,
                             LayoutBinding includedBinding, FrameLayout footerFrame) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.contentFrame = contentFrame;
        this.includedBinding = includedBinding;
        this.footerFrame = footerFrame;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
