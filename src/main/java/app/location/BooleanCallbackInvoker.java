/*
 * Adapts an ActionCallback into a no-argument Kotlin function that passes it a fixed Boolean and
 * returns Unit.
 */
package app.location;

import app.callbacks.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanCallbackInvoker implements Function0 {
    public final ActionCallback callback;
    public final int kind;

    public BooleanCallbackInvoker(ActionCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Boolean result;
        // Kind 0 sends false, and every other value, such as 1, sends true.
        switch (kind) {
            case 0:
                result = Boolean.FALSE;
                callback.invoke(result);
                return Unit.INSTANCE;
            default:
                result = Boolean.TRUE;
                callback.invoke(result);
                return Unit.INSTANCE;
        }
    }
}
