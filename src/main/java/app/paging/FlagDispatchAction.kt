/*
 * Maps the fixed mode to a boolean for owner: modes 0 and 2 pass true, and mode 1 or any other
 * mode passes false. The result argument is ignored.
 */
package app.paging

import app.map.MainThreadCallback

class FlagDispatchAction(private val owner: MainThreadCallback, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> owner.invoke(true)
            1 -> owner.invoke(false)
            2 -> owner.invoke(true)
            else -> owner.invoke(false)
        }
    }
}
