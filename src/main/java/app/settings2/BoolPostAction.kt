/*
 * Posts true to resultState for mode 0 and false for any other mode, ignoring the result argument.
 */
package app.settings2

import viewmodel.SettingsViewModel

class BoolPostAction(private val owner: SettingsViewModel, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> owner.resultState.postValue(true)
            else -> owner.resultState.postValue(false)
        }
    }
}
