package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The sharing screen's (LaunffeActivity) view model; the screen keeps no state in it yet. */
class SettingsViewModel : ViewModel() {
    /**
     * The outcome of the last code the user entered in the screen's dialog (app.ui2.ClickHandler):
     * true when the server took it (app.settings2.BoolPostAction posts it).
     */
    val resultState = MutableLiveData<Boolean>()
}
