package app.paging

import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.ScorarUpdateFunction
import app.listeners.LacnitCallback

class LoadSectionsAction(private val viewModel: SectionViewModel, private val callback: LacnitCallback) {
    suspend fun execute() {
        ApiClient.sendTimestampedRequest(
            viewModel.viewModelScope,
            ScorarUpdateFunction(3, viewModel, callback)
        )
    }
}
