package app.country.picker

import kotlinx.coroutines.flow.FlowCollector
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity

/**
 * Shows the search screen's one-off messages (SearchViewModel.uiEvents): a string resource id or
 * a text, as a toast on the live screen. [kind] tells the collectors the app's build merged apart.
 */
class UiStateCollector(
    private val activity: RequatteActivity,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is Int -> DameouslActivity.showMessage(activity, activity.getString(value))
            is CharSequence -> DameouslActivity.showMessage(activity, value.toString())
        }
    }
}
