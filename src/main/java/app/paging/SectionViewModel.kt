package app.paging

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.AreaInfoFetcher
import app.api.ResponseParser
import app.api.ResultCallback
import app.handlers.ActionDispatchLambda
import app.json.ValueMapper
import keys.ByteKeys
import strings.StringDecoder
import app.ui2.GeofenceArea
import flow.Launcher

class SectionViewModel : ViewModel() {

    val firstState = MutableLiveData<List<GeofenceArea>>()
    val secondState = MutableLiveData<Any>()
    var sections: List<GeofenceArea> = ArrayList()

    fun startLoading() {
        // One handler instance is shared by the parser and the result callback
        val handler = ActionDispatchLambda(this, 10)
        Launcher.launchFlow(
            this.viewModelScope,
            StringDecoder.decode(byteArrayOf(), ByteKeys.key),
            AreaInfoFetcher(System.currentTimeMillis().toString(), null),
            ResponseParser(handler, 3),
            ResultCallback(ValueMapper(5), handler, 3)
        )
    }

    companion object {
        @JvmStatic
        fun mergeSections(viewModel: SectionViewModel, categories: List<GeofenceArea>, sections: List<GeofenceArea>): ArrayList<GeofenceArea> {
            val withActiveGeofence = categories
                .filter { !it.areaId.isBlank() }
                .distinctBy { it.areaId }
                .toMutableList()

            // Add each default section whose type is not yet present
            for (section in sections) {
                if (withActiveGeofence.none { it.areaType == section.areaType }) {
                    withActiveGeofence.add(section)
                }
            }

            @Suppress("UNCHECKED_CAST")
            val selectors = arrayOf(ValueMapper(19), ValueMapper(20)) as Array<(GeofenceArea) -> Comparable<*>?>
            withActiveGeofence.sortWith(compareBy(*selectors))

            return ArrayList(withActiveGeofence)
        }
    }

    /** [firstState] under the warn-area screen's name (LacnitActivity). */
    val items: MutableLiveData<List<GeofenceArea>> get() = firstState

    /** [startLoading] under the warn-area screen's name. */
    fun load() = startLoading()

    /** Asks for the friends whose labels the warn-area list shows; [callback] gets them (LoadSectionsAction). */
    suspend fun loadCached(callback: app.listeners.LacnitCallback) = LoadSectionsAction(this, callback).execute()
}
