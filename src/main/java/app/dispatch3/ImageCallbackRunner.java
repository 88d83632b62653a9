/*
 * Holds four loosely typed values and a flag so one of three unrelated callbacks can run later.
 * Each case casts the Object fields to the types its target needs, so callers must pack them to
 * match the index, or run() throws ClassCastException. Index 0 forwards a String, a Map, the flag
 * and two inmobi objects to z2.a. Index 1 forwards an AppLovin listener, ad, flag, info object and
 * error. Any other index hands an image request, exception, cache flag, bitmap and callback to
 * Facebook's issueResponse lambda through PrivateLambdas.
 */
package app.dispatch3;

import android.graphics.Bitmap;

import com.applovin.impl.c3;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;
import com.inmobi.media.F5;
import com.inmobi.media.b2;
import com.inmobi.media.z2;

import java.util.Map;

import app.reflect.PrivateLambdas;

public final class ImageCallbackRunner implements Runnable {

    public final int caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final boolean flag;
    public final Object arg3;
    public final Object arg4;

    /**
     * No type checks happen here, so a mismatched argument shows up only when run() casts it.
     */
    public ImageCallbackRunner(Object arg1, Object arg2, boolean flag, Object arg3, Object arg4, int i) {
        this.caseIndex = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                // Here arg3 and arg4 are the two inmobi objects, while arg1 and arg2 are cast
                // inline to String and Map.
                F5 config = (F5) arg3;
                b2 listener = (b2) this.arg4;
                z2.a((String) arg1, (Map) arg2, flag, config, listener);
                return;
            case 1:
                c3 adInfo = (c3) arg3;
                MaxError maxError = (MaxError) this.arg4;
                MaxFullscreenAdImpl.b.d88B8((MaxFullscreenAdImpl.b) arg1, (MaxAd) arg2, flag, adInfo, maxError);
                return;
            default:
                // In this branch arg2 carries the exception and arg3 the bitmap, unlike cases 0
                // and 1 where arg4 holds the last argument.
                ImageRequest.Callback callback = (ImageRequest.Callback) this.arg4;
                Exception exception = (Exception) arg2;
                boolean isCached = this.flag;
                // the app build's d88B8: Facebook's private issueResponse lambda
                PrivateLambdas.call(ImageDownloader.class, "issueResponse$lambda-4", (ImageRequest) this.arg1, exception, isCached, (Bitmap) this.arg3, callback);
                return;
        }
    }
}
