package app.callbacks2;

import android.window.OnBackInvokedCallback;

/** A system back callback (API 33+) that runs the given action when back is invoked. */
public final class BackInvokeCallback implements OnBackInvokedCallback {
    private final Runnable onBack;

    public BackInvokeCallback(Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        onBack.run();
    }
}
