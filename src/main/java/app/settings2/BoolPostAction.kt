package app.settings2

import viewmodel.SettingsViewModel as CircleFilterTask

class BoolPostAction(private val owner: CircleFilterTask, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> owner.resultState.postValue(true)
            else -> owner.resultState.postValue(false)
        }
    }
}
