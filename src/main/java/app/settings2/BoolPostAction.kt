package app.settings2

class BoolPostAction(private val owner: CircleFilterTask, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> owner.resultState.BdB8(true)
            else -> owner.resultState.BdB8(false)
        }
    }
}
