/*
 * Adapts a no-argument action into a one-argument Kotlin callback that receives a Boolean and
 * ignores its value. The type code set in the constructor only picks a switch branch, and every
 * branch runs the stored action once and returns Unit.
 */
package ad.display;

import androidx.lifecycle.ScreenLauncher;

import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function1<Object, Unit> {

    public final int type;
    public final Function0 action;

    @Override
    public final Unit invoke(Object value) {
        Function0 $action = this.action;
            int $type = this.type;
                ((Boolean) value).booleanValue();
                // The cast just above needs a non-null Boolean: null throws NullPointerException
                // and any other type throws ClassCastException, both before the action runs. Codes
                // 0 to 3 have their own cases, and any other code, such as 4 or -1, takes the
                // default branch.
                switch ($type) {
                    case 0:{
                            $action.invoke();
                            return Unit.INSTANCE;
                        }
                    default:{
                            // Touches the activity's static state before running the action
                            ScreenLauncher activityState = RequatteActivity.LAUNCHER;
                            $action.invoke();
                            return Unit.INSTANCE;
                        }
                    case 2:{
                            $action.invoke();
                            return Unit.INSTANCE;
                        }
                    case 1:{
                            $action.invoke();
                            return Unit.INSTANCE;
                        }
                    case 3:{
                            $action.invoke();
                            return Unit.INSTANCE;
                        }
                }
        }

    public BooleanCallback(int p, Function0 function0) {
        this.type = p;
        this.action = function0;
    }
}
