package app.listeners

import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.MultirativActivity

// Supplies the activity's view model factory, store or creation extras
class ActivityViewModelSupplier(
    private val activity: MultirativActivity,
    private val selector: Int,
) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
