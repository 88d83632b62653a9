package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.map2.TimedLocation

/**
 * State of a member's history screen (GenelysActivity): the records of the chosen day, as the
 * location-record request's handler (app.handlers.ActionDispatchLambda 6) posts them.
 */
class GenelysViewModel : ViewModel() {

    val items = MutableLiveData<List<TimedLocation>>()
}
