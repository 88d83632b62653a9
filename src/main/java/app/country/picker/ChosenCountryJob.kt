package app.country.picker

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import kotlin.coroutines.Continuation

/**
 * Launched by RequatteActivity.onLateSetup: from then on the header shows the chosen country
 * (flag and dial code) in front of the number field. [completion] is the slot the app's build
 * kept for the coroutine's continuation; the job does not use it.
 */
class ChosenCountryJob(
    private val activity: RequatteActivity,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.chosenCountry.observe(activity, Observer { country ->
            activity.binding.labelText.text =
                if (country == null) "" else country.flagEmoji + " " + country.dialCode
        })
    }
}
