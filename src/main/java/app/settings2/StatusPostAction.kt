/*
 * Posts an AdEvent to fourthState that carries true for mode 0 or false otherwise, together with
 * the stored value and enabled flag. The result is ignored.
 */
package app.settings2

import app.events.AdEvent

class StatusPostAction(private val owner: StateViewModel, private val value: Int, private val enabled: Boolean, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> owner.fourthState.postValue(AdEvent(true, value, enabled))
            else -> owner.fourthState.postValue(AdEvent(false, value, enabled))
        }
    }
}
