package app.callbacks

import app.results.ResultCallback
import app.sync.CriticalSection
import app.transport.LazySoft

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

    constructor(holder: Holder, event: LazySoft, attempt: Int) {
        this.target = holder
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
        DialogPresenter.d88B8(target as CallbackManager, kind, carrier, pair)
    }

    override fun execute(): Any? {
        val i = kind + 1
        (target as Holder).workScheduler.schedule(payload as LazySoft, i, false)
        return null
    }
}
