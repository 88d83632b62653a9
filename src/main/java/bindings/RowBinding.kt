package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of a numbered row (layout absrati) of MultiTypeAdapter's second list: the row's root,
 * its label and its icon. [kind] tells this row layout from the adapter's others.
 */
class RowBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val labelView: View,
    @JvmField val iconView: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = root
}
