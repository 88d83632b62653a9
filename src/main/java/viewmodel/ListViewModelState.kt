package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FriendsDeleter
import keys.ByteKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit
import strings.StringDecoder

/**
 * State of the members map (VistatuActivity): [locations] holds the members from the backend's
 * friends list with whether the load was a user refresh (the screen then shows the refresh result);
 * [loadingState] holds the result of a delete (success, list position).
 */
class ListViewModelState : ViewModel() {

    val locations = MutableLiveData<Pair<List<Advoalit>, Boolean>>()

    val loadingState = MutableLiveData<Pair<Boolean, Int>>()

    /** Asks the backend to remove [member] (gps/delete/friends); reports the result with [position]. */
    fun deleteMember(position: Int, member: Advoalit) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mapOf(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) to member.locationCode)
            val ok = runCatching {
                FriendsDeleter(params, System.currentTimeMillis().toString()).fetch()
            }.onFailure { it.printStackTrace() }.isSuccess
            loadingState.postValue(Pair(ok, position))
        }
    }
}
