// Stand-in for com.gps.sdktool.ad.open.ShimmerTextView of the in-house sdktool library (not
// served): a TextView whose text a light band sweeps across while its shimmer animator runs.
package com.gps.sdktool.ad.open;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class ShimmerTextView extends AppCompatTextView {
    /** Tag the animator listeners of the shimmer are known by. */
    public static final int SHIMMER_FLAG = 1;

    public final ValueAnimator mShimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
    public boolean mIsShimmering;
    private boolean shimmerAutoStart;
    private boolean shimmerStopped = true;
    private int shimmerRepeats = -1;
    private LinearGradient gradient;
    private final Matrix gradientMatrix = new Matrix();
    private float progress;

    public ShimmerTextView(Context context) { this(context, null); }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShimmerAnimator.setDuration(1500L);
        mShimmerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                mIsShimmering = !shimmerStopped;
                invalidate();
            }
        });
    }

    public ValueAnimator getShimmerAnimator() { return mShimmerAnimator; }
    public boolean getShimmerStopped() { return shimmerStopped; }
    public void setShimmerStopped(boolean stopped) { shimmerStopped = stopped; }
    public int getShimmerRepeats() { return shimmerRepeats; }
    public void setShimmerRepeatCount(int repeats) { shimmerRepeats = repeats; }
    public void setShimmerAutoStart(boolean autoStart) { shimmerAutoStart = autoStart; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shimmerAutoStart && !mShimmerAnimator.isRunning()) {
            shimmerStopped = false;
            mShimmerAnimator.setRepeatCount(shimmerRepeats < 0 ? ValueAnimator.INFINITE : Math.max(shimmerRepeats - 1, 0));
            mShimmerAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mShimmerAnimator.cancel();
        shimmerStopped = true;
        mIsShimmering = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int base = getCurrentTextColor();
        int light = 0xFFFFFFFF;
        gradient = new LinearGradient(-w, 0, 0, 0, new int[] {base, light, base}, new float[] {0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null && mShimmerAnimator.isRunning()) {
            gradientMatrix.setTranslate(2f * getWidth() * progress, 0f);
            gradient.setLocalMatrix(gradientMatrix);
            getPaint().setShader(gradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
