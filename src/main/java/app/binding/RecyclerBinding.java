/*
 * Groups a RecyclerView, a FrameLayout and a nested app.ui6.LayoutBinding under a
 * LinearLayoutCompat root, which getRoot returns. The constructor only stores the four arguments
 * and sets no adapter or layout manager on the list.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.ui6.LayoutBinding;

public final class RecyclerBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView recyclerView;
    public final FrameLayout frameLayout;
    public final LayoutBinding innerChooser;

    public RecyclerBinding(
        LinearLayoutCompat root,
        RecyclerView recyclerView,
        FrameLayout frameLayout,
        LayoutBinding innerChooser
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.innerChooser = innerChooser;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
