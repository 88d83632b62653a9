/*
 * Forwards each ValueAnimator update to one of two static SliderView handlers, chosen by the kind
 * given at construction, passing along the slider and the animator.
 */
package app.slider;

import android.animation.ValueAnimator;

import com.yandex.div.internal.widget.slider.SliderView;

public final class SliderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SliderView slider;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        // Kind 0 selects d88B8; any other value selects dBB86.
        switch(kind){
            case 0:
                SliderView.d88B8(slider, animation);
                break;
            default:
                SliderView.dBB86(slider, animation);
                break;
        }

    }

    public SliderAnimatorListener(SliderView sliderView, int n) {
        this.kind = n;
        this.slider = sliderView;
    }
}
