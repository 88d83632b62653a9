/*
 * Runnable whose variant decides what the target is: variant 0 expects a TextInputLayout and
 * clicks its end icon, and any other variant expects a BehaviorState and sets its state to 0. A
 * target of the wrong type throws ClassCastException.
 */
package app.ui.textfield;

import android.view.View;

import app.launcher.BehaviorState;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputRunnable implements Runnable {
    public final int variant;
    public final Object target;

    public TextInputRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // endLayout.endIconView is private: found by its id
                View view = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                // Snaps the icon's drawables to their current state so the click shows no state
                // transition animation.
                view.jumpDrawablesToCurrentState();
                return;
            default:
                ((BehaviorState) this.target).setState(0);
                return;
        }
    }
}
