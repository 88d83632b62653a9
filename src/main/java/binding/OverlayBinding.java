package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding whose {@code overlay} view covers its root while something loads; ActionDispatcher
 * kind 3 hides the overlay when the wait is over.
 */
public final class OverlayBinding implements ViewBinding {
    public final View root;
    public final View overlay;

    public OverlayBinding(View root, View overlay) {
        this.root = root;
        this.overlay = overlay;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
