package app.handlers

import androidx.lifecycle.viewModelScope
import app.paging.AreaRecordViewModel
import app.paging.BuildSectionsAction
import app.paging.PageLoadCallback
import app.paging.SectionViewModel
import app.ui2.PageResult
import app.settings2.StateViewModel
import app.ui2.GeofenceArea
import kotlinx.coroutines.launch
import viewmodel.GenelysViewModel

/**
 * Hands an API result to the one who waits for it, by [kind]. As the parsers' callback it gets
 * (success, items) (ResponseParser on success, ResultCallback with (false, empty) on failure):
 * 6 a member's history (GenelysViewModel.items), 8 the friends (StateViewModel.firstState),
 * 9 a page of an area's records (AreaRecordViewModel, through PageLoadCallback), 10 the warn
 * areas, listed with the presets (BuildSectionsAction). As a plain result handler
 * ((result) or (result, error)) it passes the result on to [target] when that is a function
 * (6 and 7 for the share panel's flags, 7 for the member list's reload).
 */
class ActionDispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) :
    (Any?) -> Unit, (Any?, Any?) -> Unit {

    override fun invoke(value: Any?) {
        forward(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        val target = target
        when {
            kind == 6 && target is GenelysViewModel ->
                target.items.postValue((second as? List<app.map2.TimedLocation>) ?: emptyList())
            kind == 8 && target is StateViewModel ->
                target.firstState.postValue((second as? List<Any>) ?: emptyList())
            kind == 9 && target is AreaRecordViewModel ->
                PageLoadCallback(target, target.page).invoke(first == true, second as? PageResult)
            kind == 10 && target is SectionViewModel ->
                target.viewModelScope.launch {
                    BuildSectionsAction(target, first == true, (second as? List<GeofenceArea>) ?: emptyList()).execute()
                }
            else -> forward(first)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun forward(value: Any?) {
        (target as? Function1<Any?, Any?>)?.invoke(value)
    }
}
