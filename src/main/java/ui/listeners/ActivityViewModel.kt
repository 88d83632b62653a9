package ui.listeners

import androidx.lifecycle.ViewModel

/** The device-name screen's view model (AcceettlActivity): it keeps no state of its own yet. */
class ActivityViewModel : ViewModel()
