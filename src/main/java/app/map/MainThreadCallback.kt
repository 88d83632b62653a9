/*
 * Takes a Boolean result, marks the owner's map not ready, then runs a Callback of the result,
 * area, created flag and owner on the main thread, either directly or by posting it.
 */
package app.map

import android.os.Handler
import android.os.Looper
import app.dispatch.TaskRunner
import app.ui2.GeofenceArea
import kotlin.jvm.functions.Function1

class MainThreadCallback(
            val owner: RadiusMapFragment,
            val area: GeofenceArea,
            val created: Boolean
    ) : Function1<Boolean, Unit> {

        override fun invoke(value: Boolean) {
            val saved = value
            owner.mapReady = false
            val runnable = Callback(saved, area, created, owner)
            if (Looper.myLooper() == Looper.getMainLooper()) runnable.invoke()
            else Handler(Looper.getMainLooper()).post(TaskRunner(runnable, 3))
        }
    }
