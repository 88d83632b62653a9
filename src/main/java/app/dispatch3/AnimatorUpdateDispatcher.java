/*
 * Routes each ValueAnimator frame to one of three handlers picked by the caseIndex fixed at
 * construction, forwarding the stored view and owner along with the animator.
 */
package app.dispatch3;

import app.bridge.MultiTypeAdapter;

import app.runtime.ViewWrapper;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.d1;
import com.inmobi.media.s8;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int caseIndex;
    /**
     * Cast on every update to s8 for cases 0 and 1 or to MultiTypeAdapter otherwise, so its
     * runtime type must match caseIndex.
     */
    public final Object owner;
    public final View view;

    public AnimatorUpdateDispatcher(View view, int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (caseIndex) {
            case 0:
                d1.b((s8) owner, view, animation);
                break;
            case 1:
                d1.a((s8) owner, view, animation);
                break;
            // Any caseIndex other than 0 or 1 lands here: the owner's target must be a
            // ViewWrapper, and the wrapped view's parent is redrawn, which throws on every frame
            // if that view has no parent.
            default:
                ((View) ((ViewWrapper) ((MultiTypeAdapter) owner).target).view.getParent()).invalidate();
        }
    }
}
