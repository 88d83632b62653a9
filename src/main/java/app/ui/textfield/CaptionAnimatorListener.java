package app.ui.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

/**
 * Listener of HelperTextIndicator's caption switch animation: shows the incoming caption view when the
 * animation starts; when it ends, records the shown caption state, hides the outgoing view (clearing the
 * state-1 caption's text, as the non-animated switch does) and leaves the incoming view settled.
 */
public final class CaptionAnimatorListener extends AnimatorListenerAdapter {
    public final HelperTextIndicator indicator;
    public final int captionToShow;
    public final TextView viewToHide;
    public final int captionToHide;
    public final TextView viewToShow;

    public CaptionAnimatorListener(HelperTextIndicator indicator, int captionToShow, TextView viewToHide,
            int captionToHide, TextView viewToShow) {
        this.indicator = indicator;
        this.captionToShow = captionToShow;
        this.viewToHide = viewToHide;
        this.captionToHide = captionToHide;
        this.viewToShow = viewToShow;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (viewToShow != null) {
            viewToShow.setVisibility(View.VISIBLE);
            viewToShow.setAlpha(0.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        HelperTextIndicator indicator = this.indicator;
        indicator.currentCaptionState = captionToShow;
        indicator.captionAnimator = null;
        if (viewToHide != null) {
            viewToHide.setVisibility(View.INVISIBLE);
            if (captionToHide == 1) {
                viewToHide.setText((CharSequence) null);
            }
        }
        if (viewToShow != null) {
            viewToShow.setTranslationY(0.0f);
            viewToShow.setAlpha(1.0f);
        }
    }
}
