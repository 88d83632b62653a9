/*
 * Defers a call that takes only a long timestamp: caseIndex 0 passes it to Ne.a, and any other
 * value invokes a private static lambda of UserSettingsManager through PrivateLambdas.call.
 */
package app.dispatch3;

import com.facebook.UserSettingsManager;
import com.inmobi.media.Ne;

import app.reflect.PrivateLambdas;

public final class DeferredNeSettingsCall implements Runnable {
    public final int caseIndex;
    public final long timestamp;

    public DeferredNeSettingsCall(long timestamp, int caseIndex) {
        this.caseIndex = caseIndex;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Ne.a(timestamp);
                break;
            // The member is named by a string, so the compiler does not check that it exists or
            // that it accepts this long.
            default:
                // the app build's d88B8: Facebook's private initializeCodelessSetupEnabledAsync lambda
                PrivateLambdas.call(UserSettingsManager.class, "initializeCodelessSetupEnabledAsync$lambda-0", timestamp);
        }
    }
}
