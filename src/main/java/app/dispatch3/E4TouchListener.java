/*
 * Lets one of four static e4 touch handlers act as a View.OnTouchListener. The index picks the
 * handler, and its boolean is returned unchanged, which tells Android whether the touch was
 * consumed.
 */
package app.dispatch3;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.e4;

public final class E4TouchListener implements View.OnTouchListener {

    public final int caseIndex;

    public final e4 owner;

    public E4TouchListener(e4 owner, int i) {
        this.caseIndex = i;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Indexes 0, 1 and 2 map to b, c and a; 3 and any value outside 0–2 go to d.
        switch (caseIndex) {
            case 0:
                return e4.b(owner, view, motionEvent);
            case 1:
                return e4.c(owner, view, motionEvent);
            case 2:
                return e4.a(owner, view, motionEvent);
            default:
                return e4.d(owner, view, motionEvent);
        }
    }
}
