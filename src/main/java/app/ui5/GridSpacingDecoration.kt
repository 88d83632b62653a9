/*
 * Adds spacing around each RecyclerView grid item: horizontal spacing on both sides, vertical
 * spacing below, and above only for items after the first row.
 */
package app.ui5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        rect.left = horizontalSpacing
        rect.right = horizontalSpacing
        rect.bottom = verticalSpacing
        // Positions below spanCount count as the first row; with spanCount 3, positions 0 to 2 get
        // no top gap.
        rect.top = if (position < spanCount) 0 else verticalSpacing
    }
}
