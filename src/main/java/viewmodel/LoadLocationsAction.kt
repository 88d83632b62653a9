package viewmodel

import androidx.lifecycle.viewModelScope
import app.api.FriendsRequest
import app.api.ResponseParser
import flow.Launcher
import keys.ByteKeys
import kotlinx.coroutines.CoroutineScope
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import strings.StringDecoder

/**
 * Loads the members sharing their location (the backend's friends list, parsed by
 * ResponseParser kind 2) into [ListViewModelState.locations]; [isSearch] marks a user refresh.
 * On a failed request the list stays as it was.
 */
class LoadLocationsAction(
    private val isSearch: Boolean,
    private val viewModel: ListViewModelState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        Launcher.launchFlow(
            viewModel.viewModelScope,
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
            FriendsRequest(System.currentTimeMillis().toString(), null),
            ResponseParser({ _, result ->
                @Suppress("UNCHECKED_CAST")
                val members = (result as? List<Advoalit>) ?: emptyList()
                viewModel.locations.postValue(Pair(members, isSearch))
            }, 2),
            { _, _ -> viewModel.locations.postValue(Pair(viewModel.locations.value?.first ?: emptyList(), isSearch)) }
        )
    }
}
