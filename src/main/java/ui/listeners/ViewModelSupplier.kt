package ui.listeners

import lormevo.auggruit.flashorit.aversen.minurc.AcceettlActivity

/** Supplies the view-model factory, store or creation extras of [activity], chosen by [caseIndex]. */
class ViewModelSupplier(
    val activity: AcceettlActivity,
    val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
