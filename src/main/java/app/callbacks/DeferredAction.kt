package app.callbacks

import app.reflect.PrivateLambdas
import app.results.ResultCallback
import app.sync.CriticalSection
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

import android.util.Pair

import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter

import kotlin.jvm.internal.Ref

/**
 * Either reschedules a transport context with the next attempt number or
 * forwards an activity result to [DialogPresenter], depending on the constructor used.
 */
class DeferredAction : CriticalSection, ResultCallback {
    val target: Any?
    val payload: Any?
    val kind: Int

    constructor(uploader: Uploader, event: TransportContext, attempt: Int) {
        this.target = uploader
        this.payload = event
        this.kind = attempt
    }

    constructor(manager: CallbackManager, requestCode: Int, carrier: Ref.ObjectRef<*>) {
        this.target = manager
        this.kind = requestCode
        this.payload = carrier
    }

    override fun accept(o: Any?) {
        val carrier = payload as Ref.ObjectRef<*>
        val pair = o as Pair<*, *>
        // DialogPresenter's activity-result lambda is private in facebook-common
        PrivateLambdas.call(DialogPresenter::class.java, "startActivityForResultWithAndroidX\$lambda-2", target as CallbackManager, kind, carrier, pair)
    }

    override fun execute(): Any? {
        val i = kind + 1
        (target as Uploader).workScheduler.schedule(payload as TransportContext, i, false)
        return null
    }
}

// Uploader.workScheduler is private in transport-runtime: read by reflection.
private val Uploader.workScheduler: WorkScheduler
    get() = Uploader::class.java.getDeclaredField("workScheduler").also { it.isAccessible = true }.get(this) as WorkScheduler
