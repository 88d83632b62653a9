/*
 * A circle drawn over an image view whose radius the user changes by dragging a band around its
 * edge. Layout puts the center in the middle of the view and picks a starting radius. A touch-down
 * inside the band starts a drag; each move sets the radius to the moved point's distance from the
 * center, kept between 30 and the nearest edge, and touch-up reports the final radius to the
 * resize listener. onDraw paints the circle, a handle bitmap and center dots from the shared
 * centerX, centerY and radius fields.
 */
package lormevo.auggruit.flashorit.approtube.manheigh

import app.common.AppHolder
import app.ui.adapters.OnResizeListener
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.hjmobigps.location.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Tenaplas(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    // 16 while a drag that started on the ring is in progress, 0 otherwise
    private var touchMode = 0
    var mDrawableWidth = 0f
    var mDrawableHeight = 0f
    var mScreenWidth = 0f
    var mScreenHeight = 0f
    /**
     * Raw screen coordinates of the previous touch event, used to compute how far each move has
     * travelled.
     */
    var mLastX = 0
    var mLastY = 0
    private val rounderPaint: Paint?
    @JvmField
    val borderPaint: Paint?
    private val ringPaint: Paint?
    private val handlePaint: Paint?
    @JvmField
    var centerX = 0f
    @JvmField
    var centerY = 0f
    private var radius = 0f

    fun getRadius(): Float = radius

    fun setRadius(value: Float) {
        // The upper bound is the distance from the center to the nearest view edge, e.g. a 400x300
        // view centered at (200,150) gives 150. Before layout it is half the smaller screen
        // dimension.
        val maxRadius = if (mDrawableWidth <= 0 || mDrawableHeight <= 0) {
            min(mScreenWidth, mScreenHeight) / 2
        } else {
            min(
                min(centerX, mDrawableWidth - centerX),
                min(centerY, mDrawableHeight - centerY)
            )
        }.coerceAtLeast(30f)
        radius = value.coerceIn(30f, maxRadius)
        // Matching scale to radius makes onDraw's ring inset exactly 25 dp.
        scale = radius
        invalidate()
    }

    private var ringWidth = 0f
    private var mOnResizeListener: OnResizeListener? = null
    /**
     * Reference radius that onDraw divides into the current radius to size the ring inset.
     */
    private var scale = 0f
    private var lastInvalidateTime = 0L
    private val invalidateInterval = 16L

    fun setOnResizeListener(listener: OnResizeListener?) {
        mOnResizeListener = listener
    }

    fun setOnResizeListener(listener: (Float) -> Unit) {
        // The lambda is wrapped as an OnResizeListener and, like any listener, runs only when a
        // drag on the band ends.
        setOnResizeListener(OnResizeListener { radius -> listener(radius) })
    }

    private fun getBitmapRect(): RectF {
        // Uses the view's laid-out size when it is positive and falls back to screen metrics
        // otherwise.
        val rectWidth = if (width > 0) width.toFloat() else mScreenWidth
        val rectHeight = if (height > 0) height.toFloat() else mScreenWidth
        return RectF(0f, 0f, rectWidth, rectHeight)
    }

    private fun setHandleMode(mode: Int) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw order matters: the border circle is filled first and the later ring and dots paint
        // over it.
        borderPaint?.let {
            canvas.drawCircle(centerX, centerY, radius, it)
        }

        // The handle sits at 45 degrees, toward the lower right because screen y grows downward.
        // For radius 100 it is offset about 70.7 px on each axis and centered on that point.
        handleBitmap?.let { bitmap ->
            val angle = Math.toRadians(45.0)
            val x = (cos(angle) * radius + centerX).toFloat()
            val y = (sin(angle) * radius + centerY).toFloat()
            canvas.drawBitmap(bitmap, x - bitmap.width / 2f, y - bitmap.height / 2f, null)
        }

        val context = AppHolder.application
        val scaleFactor = 25 * (radius / scale)

        ringPaint?.let {
            canvas.drawCircle(centerX, centerY, radius - dpToPx(context, scaleFactor), it)
        }
        rounderPaint?.let {
            canvas.drawCircle(centerX, centerY, dpToPx(context, 12f).toFloat(), it)
        }

        handlePaint?.let {
            canvas.drawCircle(centerX, centerY, dpToPx(context, 6f).toFloat(), it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            val rectF = getBitmapRect()
            // A 400x300 view gives a ringWidth of 30, and the radius becomes (300 - 30) / 2 = 135.
            ringWidth = rectF.width().coerceAtMost(rectF.height()) * 0.1f
            mDrawableWidth = rectF.width()
            mDrawableHeight = rectF.height()
            centerX = mDrawableWidth / 2
            centerY = mDrawableHeight / 2
            radius = (min(mDrawableWidth, mDrawableHeight) - ringWidth) / 2
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = event.rawX.toInt()
                mLastY = event.rawY.toInt()
                val touchX = x.toInt()
                val touchY = y.toInt()
                val distance = sqrt(
                    (touchX - centerX).toDouble().pow(2.0) + (touchY - centerY).toDouble().pow(2.0)
                )

                // The hit band spans radius ± ringWidth/2; with radius 135 and ringWidth 30,
                // touches 120 to 150 px from the center start a drag.
                touchMode = if (distance >= radius - ringWidth / 2 && distance <= radius + ringWidth / 2) {
                    16
                } else 0

                if (touchMode != 0) {
                    setHandleMode(1)
                    // Stops scrolling parents from taking over the gesture while the ring is being
                    // dragged. Returning false for other touches leaves them to the rest of the
                    // hierarchy.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                setHandleMode(2)
                if (touchMode == 16) {
                    val deltaX = event.rawX - mLastX
                    val deltaY = event.rawY - mLastY

                    // The new point is the current local position plus the raw movement since the
                    // last event.
                    val newX = x + deltaX
                    val newY = y + deltaY

                    val newDistance = sqrt(
                        (newX - centerX).toDouble().pow(2.0) + (newY - centerY).toDouble().pow(2.0)
                    ).toFloat()

                    val maxBoundary = min(
                        min(centerX, mDrawableWidth - centerX),
                        min(centerY, mDrawableHeight - centerY)
                    )

                    // Moves that would put the radius outside 30 to the nearest edge are ignored.
                    if (newDistance <= maxBoundary && newDistance >= 30f) {
                        when {
                            radius < maxBoundary && radius > 30f -> {
                                radius = newDistance
                            }

                            // At the outer limit the radius changes only for the direction tests
                            // below. Exact float equality is needed to reach this branch or the 30
                            // branch.
                            radius == maxBoundary -> {
                                if ((x > centerX && y != centerY && (newX < x || newY != y)) ||
                                    (x < centerX && y != centerY && (newX > x || newY != y))
                                ) {
                                    radius = newDistance
                                }
                            }

                            radius == 30f -> {
                                if ((x > centerX && y != centerY && (newX > x || newY != y)) ||
                                    (x < centerX && y != centerY && (newX < x || newY != y))
                                ) {
                                    radius = newDistance
                                }
                            }
                        }
                    }

                    // Redraws at most once per 16 ms during a drag; the last change is still drawn
                    // on ACTION_UP.
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastInvalidateTime >= invalidateInterval) {
                        invalidate()
                        lastInvalidateTime = currentTime
                    }
                }

                // Updated on every move, even without a drag, so the next delta starts from this
                // event.
                mLastX = event.rawX.toInt()
                mLastY = event.rawY.toInt()
                return true
            }

            MotionEvent.ACTION_UP -> {
                setHandleMode(4)
                if (touchMode == 16) {
                    invalidate()
                    // Only a drag that began on the band notifies the listener.
                    mOnResizeListener?.onResize(radius)
                }
                touchMode = 0
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }

            // A cancelled gesture resets the drag state without notifying the listener.
            MotionEvent.ACTION_CANCEL -> {
                touchMode = 0
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        // Any other action goes to the default image view handling.
        return super.onTouchEvent(event)
    }

    fun setBorderPaintColor(color: Int) {
        borderPaint?.let {
            // Redraws only when the color actually changes.
            if (it.color != color) {
                it.color = color
                invalidate()
            }
        }
    }

    private val handleBitmap: Bitmap?
    var borderSize = 5f
    var borderColor = context.resources.getColor(R.color.smeribut)

    companion object {
        private val TAG: String = Tenaplas::class.java.name

        @JvmStatic
        fun createPaint(color: Int): Paint {
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = color
            paint.style = Paint.Style.FILL
            return paint
        }

        @JvmStatic
        fun dpToPx(app: Application, dp: Float): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel; 12 dp at density 2.625
            // gives 31.5 + 0.5 = 32.
            return (0.5f + dp * app.resources.displayMetrics.density).toInt()
        }
    }

    init {
        mScreenWidth = context.resources.displayMetrics.widthPixels.toFloat()
        // A fixed pixel amount is subtracted from the screen height, a larger one when the device
        // reports both back and home keys.
        mScreenHeight =
            if (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) && KeyCharacterMap.deviceHasKey(
                    KeyEvent.KEYCODE_HOME
                )
            ) {
                (context.resources.displayMetrics.heightPixels - 168).toFloat()
            } else {
                (context.resources.displayMetrics.heightPixels - 40).toFloat()
            }
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = borderColor
        paint.strokeWidth = borderSize
        paint.style = Paint.Style.FILL_AND_STROKE
        // This second color assignment replaces borderColor, so the border paint is drawn in
        // R.color.isolitte. borderSize still sets the stroke width.
        paint.color = context.resources.getColor(R.color.isolitte)
        borderPaint = paint
        rounderPaint = createPaint(context.resources.getColor( R.color.boaswax))
        ringPaint = createPaint(context.resources.getColor( R.color.staprey))
        handlePaint = createPaint(context.resources.getColor( R.color.transdus))
        val rectF = RectF()
        // Decoded once here and reused on every draw.
        handleBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.mamemen)
    }
}
