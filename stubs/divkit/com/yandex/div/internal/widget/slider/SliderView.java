// Stand-in for com.yandex.div.internal.widget.slider.SliderView of the Yandex DivKit SDK (not served): a plain view holding its thumb values.
// d88B8 and dBB86 are the app build's names for the bodies of the thumb and secondary-thumb animators' update listeners.
package com.yandex.div.internal.widget.slider;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class SliderView extends View {
    /** Position of the main thumb. */
    public float thumbValue;
    /** Position of the secondary thumb of a range slider. */
    public float thumbSecondaryValue;

    public SliderView(Context context) {
        super(context);
    }

    /** Main thumb animator step: the thumb follows the animated value. */
    public static void d88B8(SliderView owner, ValueAnimator animation) {
        owner.thumbValue = (Float) animation.getAnimatedValue();
        owner.invalidate();
    }

    /** Secondary thumb animator step: the secondary thumb follows the animated value. */
    public static void dBB86(SliderView owner, ValueAnimator animation) {
        owner.thumbSecondaryValue = (Float) animation.getAnimatedValue();
        owner.invalidate();
    }
}
