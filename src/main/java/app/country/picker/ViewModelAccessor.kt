/*
 * Supplies one of the activity's view-model parts on demand, chosen by mode.
 */
package app.country.picker

import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity

class ViewModelAccessor(
    private val activity: RequatteActivity,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Mode 0 gives the factory, 1 the store, and any other value the creation extras.
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
