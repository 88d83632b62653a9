package app.api

import androidx.lifecycle.viewModelScope
import app.listeners.LacnitCallback
import app.paging.InvokeCallbackAction
import app.paging.SectionViewModel
import kotlinx.coroutines.launch

/**
 * Two-argument request handlers merged by the app's build into one class; [kind] picks one:
 * - 0 (app.paging.BuildPayloadAction): the error handler of a record page's request (code,
 *   message): the message goes to [first] (a one-argument handler), then [second] (the page's
 *   result handler) learns that the page failed: (false, null).
 * - 1 (FinmanitActivity's alert pages): as 0.
 * - 3 (app.paging.LoadSectionsAction): the answer (result, error) of the request the sections list
 *   waits on: [second] (LacnitCallback) gets the warn areas of [first] (SectionViewModel).
 */
class RequestResultHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0, 1 -> {
                (first as (Any?) -> Any?).invoke(p2)
                (second as (Any?, Any?) -> Any?).invoke(false, null)
            }
            else -> {
                val viewModel = first as SectionViewModel
                val action = InvokeCallbackAction(second as LacnitCallback, ArrayList(viewModel.sections))
                viewModel.viewModelScope.launch { action.execute() }
            }
        }
    }
}
