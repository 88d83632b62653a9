/*
 * Posts Pair(true, value) to thirdState for mode 0 and Pair(false, value) otherwise. The result is
 * ignored.
 */
package app.settings2

class PairPostAction(private val owner: StateViewModel, private val value: Int, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> owner.thirdState.postValue(Pair(true, value))
            else -> owner.thirdState.postValue(Pair(false, value))
        }
    }
}
