/*
 * Adds an 8 dp bottom gap under every list item except the last one.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dimens.DimensionUtil

/**
 * 列表底部间距装饰
 */
class BottomSpacingDecoration : RecyclerView.ItemDecoration() {

    val spacing = DimensionUtil.dp(8f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        // With 5 items, positions 0 to 3 get the gap and position 4 does not. With no adapter, the
        // last index is -1, which equals RecyclerView.NO_POSITION.
        if (position != itemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
