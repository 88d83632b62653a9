package lormevo.auggruit.flashorit.approtube.manheigh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class Cirlocat(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // As tall as the status bar; 0 while not attached to a window
        val height = ViewCompat.getRootWindowInsets(this)
            ?.getInsets(WindowInsetsCompat.Type.statusBars())
            ?.top
            ?: 0

        setMeasuredDimension(1, height)
    }
}
