/*
 * Lets assorted callback objects stand in as a LiveData Observer: the constructor overload picked
 * fixes kind, onChanged casts target back by kind and forwards each value, and getFunctionDelegate
 * exposes the same target. equals and hashCode rest on that target alone, so two adapters built
 * separately around one callback compare equal and hash alike, which lets an observer registry
 * match them when removing.
 */
package app.map

import androidx.lifecycle.Observer
import app.util3.SwitchLambda
import app.countdown.CountdownStepObserver
import app.listeners.FinmanitCallback
import actions.CurerneListCallback
import actions.GenelysListCallback
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Wraps one of several callback types as an Observer; kind tells which type target holds.
class ObserverAdapter private constructor(
    val kind: Int,
    val target: Any,
) : Observer<Any?>, FunctionAdapter {

    constructor(config: ValueCallback) : this(kind = 0, target = config)
    constructor(function: Function1<*, *>) : this(kind = 1, target = function)

    constructor(switchLambda: SwitchLambda) : this(kind = 2, target = switchLambda)

    /**
     * extraByte is not stored; it only makes this overload select kind 5, still a SwitchLambda.
     */
    constructor(switchLambda: SwitchLambda, extraByte: Byte) : this(kind = 5, target = switchLambda)

    /**
     * Likewise extraChar only selects kind 8, which falls to the else branches below.
     */
    constructor(switchLambda: SwitchLambda, extraChar: Char) : this(kind = 8, target = switchLambda)

    constructor(observer: CountdownStepObserver) : this(kind = 3, target = observer)

    constructor(callback: FinmanitCallback) : this(kind = 4, target = callback)

    constructor(listener: CurerneListCallback) : this(kind = 6, target = listener)

    constructor(listener: GenelysListCallback) : this(kind = 7, target = listener)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 2, 5 and 8 all forward to the same SwitchLambda invoke; the private constructor
        // keeps kind within 0..8.
        when (kind) {
            0 -> (target as ValueCallback).invoke(value)
            // The cast is unchecked because of erasure, so a Function1 expecting another argument
            // type fails only when it uses value, with a ClassCastException.
            1 -> (target as Function1<Any?, *>).invoke(value)
            2 -> (target as SwitchLambda).invoke(value)
            3 -> (target as CountdownStepObserver).invoke(value)
            4 -> (target as FinmanitCallback).invoke(value)
            5 -> (target as SwitchLambda).invoke(value)
            6 -> (target as CurerneListCallback).invoke(value)
            7 -> (target as GenelysListCallback).invoke(value)
            else -> (target as SwitchLambda).invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> target as ValueCallback
            1 -> target as Function1<*, *>
            2 -> target as SwitchLambda
            3 -> target as CountdownStepObserver
            4 -> target as FinmanitCallback
            5 -> target as SwitchLambda
            6 -> target as CurerneListCallback

            7 -> target as GenelysListCallback

            else -> target as SwitchLambda
        }


    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Only other's delegate is compared, not kind: ObserverAdapter(s) equals
            // ObserverAdapter(s, 'x') for the same SwitchLambda s.
            0 -> other is Observer<*> && other is FunctionAdapter && target == other.functionDelegate
            1 -> other is Observer<*> && other is FunctionAdapter && target == other.functionDelegate
            2 -> other is Observer<*> && other is FunctionAdapter && target == other.functionDelegate
            3 -> other is Observer<*> && other is FunctionAdapter && target == other.functionDelegate
            4 -> other is Observer<*> && other is FunctionAdapter && target == other.functionDelegate
            5 -> other is Observer<*> && other is FunctionAdapter && target == other.functionDelegate
            6 -> other is Observer<*> && other is FunctionAdapter && target == other.functionDelegate
            7 -> other is Observer<*> && other is FunctionAdapter && target == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter && target == other.functionDelegate
        }
    }


    /**
     * Hashing target alone keeps hashCode consistent with equals, which also ignores kind.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> target.hashCode()
        1 -> target.hashCode()
        2 -> target.hashCode()
        3 -> target.hashCode()
        4 -> target.hashCode()
        5 -> target.hashCode()
        6 -> target.hashCode()
        7 -> target.hashCode()
        else -> target.hashCode()
    }
}
