/*
 * Runs a caller-supplied step and then asks AdManager to show a banner in the given layout. If the
 * activity is finishing or destroyed, onFinished runs at once and no ad is requested. On the ad
 * path, onFinished is handed to AdManager inside a BooleanCallback of type 3, so it runs when
 * AdManager invokes that callback with a Boolean.
 */
package ad.display;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads6.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowAdAction implements Function0<Unit> {

    public final int widthDp;
    public final Function0 beforeAction;
    public final Function0 onFinished;
    public final Activity activity;
    public final FrameLayout layout;
    public final String delayText;
    public final int heightDp;

    @Override
    public final Unit invoke() {
        this.beforeAction.invoke();
            if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                this.onFinished.invoke();
                return Unit.INSTANCE;
            }
            AdManager manager = AdManager.INSTANCE;
            // Empty text means no delay. Any other text must parse as an int, so "500" gives 500,
            // and non-numeric text throws NumberFormatException before any ad call.
            int delay = this.delayText.isEmpty() ? 0 : Integer.parseInt(this.delayText);
            BooleanCallback callback = new BooleanCallback(3, this.onFinished);
            AdManager.showBannerAd(this.activity, this.layout, delay, this.widthDp, this.heightDp, callback);
            return Unit.INSTANCE;
        }

    public ShowAdAction(Function0 function0, Activity activity, Function0 function02, FrameLayout frameLayout, String str, int n, int n2) {
        this.beforeAction = function0;
        this.activity = activity;
        this.onFinished = function02;
        this.layout = frameLayout;
        this.delayText = str;
        this.widthDp = n;
        this.heightDp = n2;
    }
}
