package app.countdown

import lormevo.auggruit.flashorit.aversen.curbegrad.GuaraudgActivity

class ActivityViewModelSource(private val activity: GuaraudgActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> this.activity.getDefaultViewModelProviderFactory()
            1 -> this.activity.getViewModelStore()
            else -> this.activity.getDefaultViewModelCreationExtras()
        }
    }
}
