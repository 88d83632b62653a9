/*
 * Runs one deferred callback picked by the type given at construction, casting the untyped target
 * and argument to what that branch needs and passing them, with code, to a single call. The casts
 * happen only in run, so a mismatched target or argument fails there with ClassCastException.
 * Every type outside 0 to 4 falls to the widget-host listener.
 */
package app.callbacks3

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.O1
import com.inmobi.media.l2
import com.inmobi.media.yc
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import app.widget.WidgetHost
import java.io.Serializable

/**
 *
 * 结果回调
 *
 */
class ResultDispatchTask(val target: Any?, val code: Int, val type: Int, val argument: Any?) : Runnable {

    /**
     * Fixes type to 1, so this task always takes the branch that calls O1.a with target, argument
     * and code.
     */
    constructor(target: O1, argument: yc, code: Int) : this(target, code, 1, argument)

    override fun run() {
        when (type) {
            0 -> (target as l2).onGreatestScrollPercentageIncreased(code, argument as Bundle)

            1 -> {
                O1.a(target as O1, argument as yc, code)
            }

            2 -> {
                MaxAdPlacer.dBB86(target as MaxAdPlacer, code, argument as Collection<*>)
            }

            3 -> {
                val registry = target as ActivityResultRegistry
                // A SynchronousResult holds a value that the contract produced without launching
                // anything, and only that value is dispatched.
                val result = (argument as ActivityResultContract.SynchronousResult<*>).value
                // the registry's own dispatch: the result goes to the registered callback of a launched
                // request, or is kept until one is registered
                registry.dispatchResult(code, result)
            }

            4 -> {
                val registry = target as ActivityResultRegistry
                val result: Intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", argument as IntentSender.SendIntentException)
                // Reports a failed IntentSender launch to the StartIntentSenderForResult contract,
                // using the action and extra it reads, as a cancelled result that carries the
                // exception.
                registry.dispatchResult(code, Activity.RESULT_CANCELED, result)
            }

            else -> (target as WidgetHost).listener.onEvent(code, argument as Serializable)
        }
    }
}
