/*
 * Returns one of the activity's view-model pieces each time it is invoked: kind 0 gives the
 * default factory, 1 the store, and any other kind the creation extras.
 */
package app.countdown

import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity

class ActivityViewModelSource(private val activity: GuaraudgActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> this.activity.defaultViewModelProviderFactory
            1 -> this.activity.viewModelStore
            else -> this.activity.defaultViewModelCreationExtras
        }
    }
}
