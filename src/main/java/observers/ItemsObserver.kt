package observers

import androidx.lifecycle.Observer
import app.ui2.GeofenceArea
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity

/** A screen's list observer, by [kind]: 2 the warn areas of LacnitActivity (shown in its list). */
class ItemsObserver(private val activity: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val screen = activity as LacnitActivity
                screen.adapter.setList((value as? List<*>).orEmpty().filterIsInstance<GeofenceArea>())
            }
        }
    }
}
