package app.callbacks3

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.O1
import com.inmobi.media.l2
import com.inmobi.media.yc
import androidx.activity.result.ActivityResultRegistry as ComponentResultRegistry
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult as ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import app.widget.WidgetHost
import java.io.Serializable

/**
 *
 * 结果回调
 *
 */
class ResultDispatchTask(val target: Any?, val code: Int, val type: Int, val argument: Any?) : Runnable {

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
                val ark: ActivityResultRegistry = target as ComponentResultRegistry
                val result = (argument as ActivityResult<*>).value

                ark.rcToKey[code]?.let { key ->
                    val entry = ark.keyToInfo[key]
                    if (entry?.callback == null) {
                        // No callback registered: keep the result until one is
                        ark.pendingResults.remove(key)
                        ark.storedResults[key] = result
                    } else {
                        @Suppress("UNCHECKED_CAST") val callback = entry.callback as ActivityResultCallback<Any?>
                        if (ark.launchedKeys.remove(key)) {
                            callback.onActivityResult(result)
                        }
                    }
                }
            }

            4 -> {
                val ark: ActivityResultRegistry = target as ComponentResultRegistry
                val result: Intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", argument as IntentSender.SendIntentException)
                ark.dispatchResult(code, Activity.RESULT_CANCELED, result)
            }

            else -> (target as WidgetHost).listener.onEvent(code, argument as Serializable)
        }
    }
}

// ActivityResultRegistry's bookkeeping fields (and CallbackAndContract.mCallback) are private or
// package-private in activity 1.8.2: read by reflection.
@Suppress("UNCHECKED_CAST")
private fun <T> ActivityResultRegistry.field(name: String): T =
    ActivityResultRegistry::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this) as T
private val ActivityResultRegistry.rcToKey: Map<Int, String> get() = field("mRcToKey")
private val ActivityResultRegistry.keyToInfo: Map<String, Any> get() = field("mKeyToCallback")
private val ActivityResultRegistry.pendingResults: Bundle get() = field("mPendingResults")
private val ActivityResultRegistry.storedResults: MutableMap<String, Any?> get() = field("mParsedPendingResults")
private val ActivityResultRegistry.launchedKeys: MutableList<String> get() = field("mLaunchedKeys")
private val Any.callback: Any?
    get() = javaClass.getDeclaredField("mCallback").also { it.isAccessible = true }.get(this)
