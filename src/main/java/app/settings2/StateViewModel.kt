/*
 * Holds four LiveData fields and starts a friends request whose parser and result callback share
 * one ActionDispatchLambda bound to this view model. FlagPostAction, PairPostAction and
 * StatusPostAction fill secondState, thirdState and fourthState through postValue.
 */
package app.settings2

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.FriendsRequest
import app.api.ResponseParser
import app.api.ResultCallback
import app.events.AdEvent
import app.handlers.ActionDispatchLambda
import app.json.ValueMapper
import keys.ByteKeys
import strings.StringDecoder
import flow.Launcher

class StateViewModel : ViewModel() {

    val firstState = MutableLiveData<List<Any>>()
    val secondState = MutableLiveData<Boolean>()
    val thirdState = MutableLiveData<Pair<Boolean, Int>>()
    val fourthState = MutableLiveData<AdEvent>()

    fun startLoading() {
        // One handler instance is shared by the parser and the result callback
        val handler = ActionDispatchLambda(this, 8)
        // The request runs on viewModelScope, so clearing the view model stops it, and the current
        // time in milliseconds is sent as a string.
        Launcher.launchFlow(
            this.viewModelScope,
            StringDecoder.decode(byteArrayOf(), ByteKeys.key),
            FriendsRequest(System.currentTimeMillis().toString(), null),
            ResponseParser(handler, 1),
            ResultCallback(ValueMapper(12), handler, 1)
        )
    }
}
