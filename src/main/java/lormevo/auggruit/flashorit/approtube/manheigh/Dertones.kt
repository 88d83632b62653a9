package lormevo.auggruit.flashorit.approtube.manheigh

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import lormevo.auggruit.flashorit.R

class Dertones(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs, 0) {

    private val flux: Int

    private var heat: Float = 1f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.Dertones).apply {
            flux = getInt(0, 0)

            heat = getFloat(1, 1f)

            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth

        val height = measuredHeight

        val (computedWidth, computedHeight) = if (flux == 0) {

            width to (width / heat).toInt()

        } else {

            (height * heat).toInt() to height

        }

        setMeasuredDimension(computedWidth, computedHeight)

    }

    fun setRatio(ratio: Float) {
        heat = ratio
    }

}
