/*
 * Keeps final handles to a card grid layout: a constraint root, left, center and two bottom linear
 * panels, a right panel, an overlay relative layout, a value text view and a nested LayoutBinding
 * for an included layout. The constructor fills every field once, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui6.LayoutBinding;

public final class CardGridBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout leftPanel;

    public final LinearLayout centerPanel;

    public final RelativeLayout rightPanel;

    public final TextView valueText;

    public final RelativeLayout overlayLayout;

    /**
     * Holds a nested binding object rather than a view; like the views, it arrives ready made
     * through the constructor.
     */
    public final LayoutBinding includedBinding;

    public final LinearLayout bottomLeftPanel;

    public final LinearLayout bottomRightPanel;

    /**
     * The four LinearLayout parameters and the two RelativeLayout parameters are matched to their
     * fields by position alone. If two of the same type are swapped, the code still compiles but
     * binds the wrong panel.
     */
    public CardGridBinding(ConstraintLayout root, LinearLayout leftPanel,
                           LinearLayout centerPanel, RelativeLayout rightPanel,
                           TextView valueText, RelativeLayout overlayLayout,
                           LayoutBinding includedBinding, LinearLayout bottomLeftPanel,
                           LinearLayout bottomRightPanel) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.valueText = valueText;
        this.overlayLayout = overlayLayout;
        this.includedBinding = includedBinding;
        this.bottomLeftPanel = bottomLeftPanel;
        this.bottomRightPanel = bottomRightPanel;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
