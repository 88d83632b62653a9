/*
 * Returns, by caseIndex, the activity's view-model factory (0), its view-model store (1) or its
 * default creation extras (any other value).
 */
package app.setup

import lormevo.auggruit.flashorit.aversen.trinkcho.alleien.InfurrenActivity

class ActivityViewModelLambda(
    val activity: InfurrenActivity,
    val caseIndex: Int,
) : () -> Any {
    override fun invoke() = when (caseIndex) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
