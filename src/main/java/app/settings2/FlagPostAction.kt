/*
 * Posts true to secondState for mode 0 and false for any other mode. The result is ignored.
 */
package app.settings2

class FlagPostAction(private val owner: StateViewModel, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> owner.secondState.postValue(true)
            else -> owner.secondState.postValue(false)
        }
    }
}
