package app.paging

import androidx.lifecycle.B8dBd_2
import app.api.ApiClient
import app.api.ScorarUpdateFunction
import app.listeners.LacnitCallback

class LoadSectionsAction(private val viewModel: SectionViewModel, private val callback: LacnitCallback) {
    suspend fun execute() {
        ApiClient.sendTimestampedRequest(
            B8dBd_2.dBB8B(viewModel),
            ScorarUpdateFunction(3, viewModel, callback)
        )
    }
}
