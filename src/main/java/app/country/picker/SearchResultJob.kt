package app.country.picker

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.hjmobigps.location.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import kotlin.coroutines.Continuation

/**
 * Launched by RequatteActivity.onLateSetup: shows each lookup result. While a [PendingLookup] stands
 * the header says the search is running and ProgressAnimator moves the bar; a [LocatedAddress] or
 * a [FailedLookup] is shown by MapStateAction. [completion] is the slot the app's build kept for
 * the coroutine's continuation; it is unused.
 */
class SearchResultJob(
    private val activity: RequatteActivity,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.result.observe(activity, Observer { show(it) })
    }

    private fun show(result: Any?) {
        when (result) {
            is PendingLookup -> {
                RequatteActivity.updateHeader(activity, R.string.fitlobby, R.drawable.advuptio)
                activity.lifecycleScope.launch { ProgressAnimator(activity).animate() }
            }
            is LocatedAddress -> MapStateAction(activity, result, 0).invoke()
            // failure type 0: nothing found (MapStateAction's fallback), 1: the lookup threw (its error)
            is FailedLookup -> MapStateAction(activity, result, result.failureType + 1).invoke()
        }
    }
}
