/*
 * Collects the view model's UI events into a UiStateCollector for the activity, suspending while
 * collection runs.
 */
package app.country.picker

import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity

class ObserveStateJob(private val activity: RequatteActivity) {

    suspend fun observe() {
        activity.viewModel.uiEvents.collect(UiStateCollector(activity, 0))
    }
}
