/*
 * Defers one static callback chosen from a fixed table. The constructor stores a type number and
 * two objects, and run() casts both objects to the types that case expects and passes them on.
 * Nothing is checked when the runnable is built. A type paired with the wrong objects therefore
 * fails only when run() executes, with ClassCastException.
 */
package app.dispatch3;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.a;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.b;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.inmobi.media.F5;
import com.inmobi.media.e1;
import com.inmobi.media.ge;
import com.inmobi.media.k;
import com.inmobi.media.l1;
import com.inmobi.media.l7;
import com.inmobi.media.m8;
import com.inmobi.media.n2;
import com.inmobi.media.sb;
import com.inmobi.media.v1;
import com.inmobi.media.v9;
import com.inmobi.media.wf;
import com.inmobi.media.yc;
import com.inmobi.media.z2;

import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public final Object argument;

    /**
     * Type comes first here, unlike AdRequestStatusRunnable and MetaInfoRunnable, which take it
     * last; its value must match one of the cases in run().
     */
    public DispatchRunnable(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    // The type selects which callback receives the two stored values.
    @Override
    public final void run() {
        switch (type) {
            case 0:
                e1.a((e1) owner, (ApplicationExitInfo) argument);
                break;
            case 1:
                // Here the Intent must be stored as owner and the Context as argument, the reverse
                // of case 3.
                ge.a((Intent) owner, (Context) argument);
                break;
            case 2:
                l1.a((Context) owner, (l1) argument);
                break;
            case 3:
                l7.a((l7) owner, (Context) argument);
                break;
            case 4:
                m8.a((m8) owner, (wf) argument);
                break;
            case 5:
                // The two stored objects must be a Function0 and a Function1, in that order.
                sb.a((Function0) owner, (Function1) argument);
                break;
            case 6:
                // The owner for this case is a k, passed to v1.b.
                v1.b((k) owner, (String) argument);
                break;
            case 7:
                v9.a((v9) owner, (Uri) argument);
                break;
            case 8:
                yc.b((yc) owner, (String) argument);
                break;
            case 9:
                z2.a((n2) owner, (F5) argument);
                break;
            case 10: {
                ActivityHandler ahandler = ((ActivityHandler) owner);
                // The objects are passed in swapped order: the stored argument first, then the
                // owner.
                ActivityHandler.dBB8d(((AdjustThirdPartySharing) argument), ahandler);
                break;
            }
            case 11: {
                ActivityHandler.BdB6(((ActivityHandler) owner), ((AdjustConfig) argument));
                break;
            }
            case 12: {
                Long aLong = ((Long) argument);
                AppLovinFullscreenActivity.BBB(((AppLovinFullscreenActivity) owner), aLong);
                break;
            }
            case 13: {
                // Uses com.applovin.impl.n2 by its full name because n2 in this file already
                // refers to the com.inmobi.media class used in case 9.
                AppLovinFullscreenActivity.d88B8(((AppLovinFullscreenActivity) owner), ((com.applovin.impl.n2) argument));
                break;
            }
            case 14:
                // Cases 14 to 16 all take an owner of type a and differ only in the method called
                // and the argument type.
                a.d88B8((a) owner, (MotionEvent) argument);
                break;
            case 15:
                a.B8dB8((a) owner, (WebView) argument);
                break;
            case 16:
                a.dBB8B((a) owner, (AppLovinAd) argument);
                break;
            case 17:
                b.dBB86((b) owner, (AppLovinNativeAdImpl) argument);
                break;
            case 18:
                AppLovinAdapterAdViewListener.d88B8((AppLovinAdapterAdViewListener) owner, (AppLovinAd) argument);
                break;
            case 19:
                AccessTokenManager.dBB88((AccessTokenManager) owner, (AccessToken.AccessTokenRefreshCallback) argument);
                break;
            case 20:
                // The owner here is a plain ArrayList, not one of the callee's own types.
                GraphRequest.Companion.d88B8((ArrayList) owner, (GraphRequestBatch) argument);
                break;
            case 21:
                ProgressOutputStream.d88B8((GraphRequestBatch.OnProgressCallback) owner, (ProgressOutputStream) argument);
                break;
            case 22:
                AppEventQueue.d88B6((AccessTokenAppIdPair) owner, (AppEvent) argument);
                break;
            case 23:
                AppEventQueue.d88B8((AccessTokenAppIdPair) owner, (SessionEventsState) argument);
                break;
            case 24: {
                AppEventsLoggerImpl.Companion.dBB86((Context) owner, (AppEventsLoggerImpl) argument);
                break;
            }
            case 25: {
                // Narrowed to a TimerTask local before the call, but the cast still requires the
                // indexing-task class itself.
                TimerTask indexingTask = (ViewIndexer$schedule$indexingTask$1) argument;
                ViewIndexer.dBB86((ViewIndexer) owner, indexingTask);
                break;
            }
            case 26:
                // The owner is a String and the ViewIndexer comes second, the reverse of case 25.
                ViewIndexer.d88B8((String) owner, (ViewIndexer) argument);
                break;
            case 27: {
                // The owner holds the ScheduledFuture and the argument holds the completion
                // source.
                Task.Companion.dBB86((ScheduledFuture) owner, (TaskCompletionSource) argument);
                break;
            }
            case 28:
                LoginButton.dBB86((LoginButton) owner, (FetchedAppSettings) argument);
                break;
            // Catches type 29 and every other unlisted value, including negatives, so an unknown
            // type still calls LoginButton.BBB and casts the owner to String.
            default:
                LoginButton.BBB((String) owner, (LoginButton) argument);
                break;
        }
    }
}
