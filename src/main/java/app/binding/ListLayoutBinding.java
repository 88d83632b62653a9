/*
 * Collects the views of a vertical list layout whose root is a LinearLayoutCompat: header, title
 * and footer texts, a body LinearLayout, a RecyclerView, a frame container and the nested binding
 * of an included layout. The constructor sets each final field once, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui6.LayoutBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final AppCompatTextView headerText;

    public final LinearLayout bodyLayout;

    public final AppCompatTextView titleText;

    public final RecyclerView recyclerList;

    public final FrameLayout frameContainer;

    public final LayoutBinding includedBinding;

    public final AppCompatTextView footerText;

    /**
     * Three parameters share the type AppCompatTextView (header, title and footer), so their order
     * decides which text view each field points at.
     */
    public ListLayoutBinding(LinearLayoutCompat root, AppCompatTextView headerText,
                             LinearLayout bodyLayout, AppCompatTextView titleText,
                             RecyclerView recyclerList, FrameLayout frameContainer,
                             LayoutBinding includedBinding, AppCompatTextView footerText) {
        this.root = root;
        this.headerText = headerText;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.frameContainer = frameContainer;
        this.includedBinding = includedBinding;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
