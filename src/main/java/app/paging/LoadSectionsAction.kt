/*
 * Sends a timestamped request on the view model's scope, so clearing the view model cancels it.
 * The result handler receives both the view model and the callback.
 */
package app.paging

import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.RequestResultHandler
import app.listeners.LacnitCallback

class LoadSectionsAction(private val viewModel: SectionViewModel, private val callback: LacnitCallback) {
    suspend fun execute() {
        ApiClient.sendTimestampedRequest(
            viewModel.viewModelScope,
            RequestResultHandler(3, viewModel, callback)
        )
    }
}
