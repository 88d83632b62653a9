/*
 * Returns one of the activity's view-model infrastructure objects on demand: type 0 gives the
 * default factory, 1 the view model store, and any other value the default creation extras. The
 * result is typed Any, so callers must cast it.
 */
package app.handlers

import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity

class ViewModelSupplier(
    val activity: LaunffeActivity,
    val type: Int
) : Function0<Any> {
    override fun invoke(): Any =
        when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
