/*
 * Captures the arguments of one of two static calls so the call can run later as a Runnable. Each
 * constructor fixes caseIndex, 0 for the AdConfig.OmidConfig form and 1 for the Bitmap form, and
 * run casts the stored fields back and invokes the matching method.
 */
package app.dispatch3;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.X9;
import com.inmobi.media.sa;
import com.mbridge.msdk.config.dynamic.utils.image.b;

public final class DeferredBitmapCall implements Runnable {
    public final int caseIndex;
    public final Object first;
    public final int index;
    public final int offset;
    public final Object target;

    public DeferredBitmapCall(AdConfig.OmidConfig config,
                              int index, X9 target, int offset) {
        this.caseIndex = 0;
        this.first = config;
        this.index = index;
        this.target = target;
        this.offset = offset;
    }

    /**
     * The parameter order here puts offset before target, unlike the constructor above; both store
     * into the same fields.
     */
    public DeferredBitmapCall(Bitmap first, int index, int offset, ImageView target) {
        this.caseIndex = 1;
        this.first = first;
        this.index = index;
        this.offset = offset;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                // first and target are held as Object, so run relies on caseIndex to know which
                // casts hold; any caseIndex other than 0 takes the Bitmap branch.
                sa.a((AdConfig.OmidConfig) first, index, (X9) target, offset);
                break;
            default:
                b.d88B6((Bitmap) first, index, offset, (ImageView) target);
        }
    }
}
