package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * RolleencActivity's view model: [store] holds the outcome of the last post of the text the user
 * entered (true: the server took it, false: the request failed). The screen observes it.
 */
class ViewModelStoreHolder : ViewModel() {
    val store = MutableLiveData<Boolean>()
}
