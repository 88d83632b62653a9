/*
 * Defers one of two calls that take a Bundle and a String. The constructor used fixes the index,
 * so the argument order at the call site is what selects the target. Index 0 passes the pair to
 * Q7.b, and index 1 passes it name first to a private lambda that PrivateLambdas looks up by name.
 */
package app.dispatch3;

import android.os.Bundle;

import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.inmobi.media.Q7;

import app.reflect.PrivateLambdas;

public final class BundleLogRunner implements Runnable {

    public final int caseIndex;
    public final Bundle arg1;
    public final String arg2;

    /**
     * Bundle-first order always sets index 0.
     */
    public BundleLogRunner(Bundle bundle, String value) {
        this.caseIndex = 0;
        this.arg1 = bundle;
        this.arg2 = value;
    }

    /**
     * String-first order always sets index 1. The fields are stored exactly as in the other
     * constructor; only the index differs.
     */
    public BundleLogRunner(String value, Bundle bundle) {
        this.caseIndex = 1;
        this.arg2 = value;
        this.arg1 = bundle;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Q7.b(arg1, arg2);
                return;
            // Only the two constructors set the index, so in practice only index 1 reaches this
            // branch.
            default:
                String value = arg2;
                Bundle bundle = arg1;
                // the app build's d88B8: Facebook's private logEvent lambda (event name, then parameters)
                PrivateLambdas.call(CodelessLoggingEventListener.class, "logEvent$lambda-0", value, bundle);
                return;
        }
    }
}
