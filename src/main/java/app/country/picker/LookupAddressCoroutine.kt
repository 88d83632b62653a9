/*
 * Runs a location search through the view model. If the search throws, it turns the failure into a
 * failed-lookup result and a loading-state change.
 */
package app.country.picker

import android.content.Context
import keys.ByteKeys
import strings.StringDecoder

class LookupAddressCoroutine(
    private val viewModel: SearchViewModel,
    private val context: Context,
    private val query: String,
    private val address: String
) {
    suspend fun lookup() {
        try {
            SearchViewModel.searchLocation(viewModel, context, query, address)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
            e.message
            // FailedLookup keeps the original query beside a message built from the exception
            // text, which may be null.
            viewModel.resultState.setValue(
                FailedLookup(query, "Reoona: ${e.message}", 1)
            )
            viewModel.loadingState.setValue(ExitDestination.INSTANCE)
        }
    }
}
