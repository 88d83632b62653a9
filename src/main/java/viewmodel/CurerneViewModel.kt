package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FriendsRequest
import app.api.ResponseParser
import flow.Launcher
import keys.ByteKeys
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import strings.StringDecoder

/** State of the member list screen (CurerneActivity): the members from the backend's friends list. */
class CurerneViewModel : ViewModel() {

    val items = MutableLiveData<List<Advoalit>>()

    /** Loads the members (ResponseParser kind 2); a failed request leaves the list as it was. */
    fun load() {
        Launcher.launchFlow(
            viewModelScope,
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY),
            FriendsRequest(System.currentTimeMillis().toString(), null),
            ResponseParser({ _, result ->
                @Suppress("UNCHECKED_CAST")
                items.postValue((result as? List<Advoalit>) ?: emptyList())
            }, 2),
            { _, _ -> items.postValue(items.value ?: emptyList()) }
        )
    }
}
