/*
 * One adapter implements several unrelated listener interfaces, and each forwards to the target
 * cast to the type that interface needs. The type field picks a variant where one interface serves
 * two uses. Callers must pair the target with the matching interface and type, because a
 * mismatched target fails with ClassCastException only when the callback fires. Permission
 * results, task success and completion, map info-window clicks, Gson instance construction, tab
 * lists and analytics-library callbacks pass through here.
 */
package app.location

import android.app.usage.UsageStatsManager
import app.analytics.EventLogger
import app.callbacks.SuccessCallback
import keys.ByteKeys
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.ObjectConstructor
import app.permissions.PermissionResultCallback
import com.google.gson.internal.reflect.ReflectionHelper
import com.hjq.permissions.permission.base.IPermission
import strings.StringDecoder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.hjq.permissions.OnPermissionCallback
import com.yandex.div.core.view2.divs.tabs.DivSimpleTab
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.G2
import io.appmetrica.analytics.impl.e6
import io.appmetrica.analytics.impl.i2
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.dBB86

class CallbackAdapter(val target: Any, val type: Int) :
    OnPermissionCallback, OnSuccessListener<Any?>, GoogleMap.OnInfoWindowClickListener,
    BaseDivTabbedCardUi.Input<DivSimpleTab>, ObjectConstructor<Any?>, FunctionWithThrowable<Any?, Any?>,
    ActivationBarrierCallback, com.google.android.gms.tasks.OnCompleteListener<Any?> {

    /**
     * Passes true exactly when the second list is empty; the first list is not used.
     */
    override fun onResult(permissions: List<IPermission>, grantResults: List<IPermission>) {
        (target as PermissionResultCallback).invoke(grantResults.isEmpty())
    }

    override fun onSuccess(result: Any?) {
        // Types 1 and 6 send the result to a RewardedLoadCallback, and every other type sends it
        // to a SuccessCallback.
        if (type == 1 || type == 6) (target as RewardedLoadCallback).invoke(result) else (target as SuccessCallback).invoke(result)
    }

    override fun construct(): Any? {
        // With type 8 the target is a no-argument Constructor that gets invoked. Any other type
        // treats the target as a Class and allocates it through UnsafeAllocator, so no constructor
        // runs.
        return if (type == 8) {
            val constructor = target as Constructor<*>
            try {
                constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                        + "' with no args", e)
            } catch (e: InvocationTargetException) {
                // Wraps the cause rather than the reflection wrapper, so the constructor's own
                // exception shows in the trace.
                throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                        + "' with no args", e.cause)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e)
            }
        } else {
            val clazz = target as Class<*>
            try {
                UnsafeAllocator.INSTANCE.newInstance(clazz)
            } catch (e: Exception) {
                throw RuntimeException("Unable to create instance of " + clazz
                        + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e)
            }
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY))
        // The event is logged even for a marker with no title. A titled marker has its title
        // copied to the clipboard and then offered for sharing, with the target as the activity.
        val title = marker.title ?: return
        val activity = target as VistatuActivity
        com.bumptech.glide.CommonHelpers.copyToClipboard(activity, title)
        com.bumptech.glide.CommonHelpers.shareText(activity, title)
    }

    override fun apply(p0: Any): Any? {
        // The target and the argument are cast before delegating, and wrong types throw
        // ClassCastException.
        return G2.d88B8(target as i2, p0 as UsageStatsManager)
    }

    override fun getTabs(): List<DivSimpleTab> {
        return DivTabsBinder.d88B8(target as ArrayList<*>)
    }

    override fun onWaitFinished() {
        e6.a(target as e6)
    }

    override fun onComplete(task: Task<Any?>) {
        // The target must be a CompletableDeferred, which is handed to dBB86 together with the
        // finished task.
        dBB86(target as CompletableDeferred<Any?>, task)
    }
}
