/*
 * Measures a ViewPager whose height is not fixed as tall as its tallest page. It keeps the normal
 * measuring when the parent gives an exact height, or when no page has any height.
 */
package lormevo.auggruit.flashorit.approtube.manheigh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** A ViewPager that, when its height is wrap_content, is as tall as its tallest page. */
class Intesltrat(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            var tallest = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // An unspecified height spec lets each page report its full natural height,
                // instead of being clipped to the pager's space.
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                tallest = maxOf(tallest, child.measuredHeight)
            }
            if (tallest > 0) heightSpec = View.MeasureSpec.makeMeasureSpec(tallest, View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
