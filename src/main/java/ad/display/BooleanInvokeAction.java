/*
 * Wraps an ActivityTaskLambda as a Kotlin one-argument callback. The argument must be a non-null
 * Boolean, which is cast and then ignored, and the lambda runs once. The kind field picks a switch
 * branch, but kind 0 and every other kind behave the same way.
 */
package ad.display;

import app.setup.ActivityTaskLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanInvokeAction implements Function1 {

    public final ActivityTaskLambda action;
    public final int kind;

    @Override
    public final Object invoke(Object value) {
        ActivityTaskLambda $action = this.action;
            int $kind = this.kind;
                ((Boolean) value).booleanValue();
                switch ($kind) {
                    default:{
                            $action.invoke();
                            return Unit.INSTANCE;
                        }
                    case 0:{
                            $action.invoke();
                            return Unit.INSTANCE;
                        }
                }
        }

    public BooleanInvokeAction(ActivityTaskLambda activityTaskLambda, int n) {
        this.kind = n;
        this.action = activityTaskLambda;
    }
}
