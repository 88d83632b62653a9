package tasks

import app.map.RadiusMapFragment

/** A fragment's posted step, by [kind]: 4 the warn-area editor was shown, so it draws its area. */
class FragmentRunnable(private val fragment: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val editor = fragment as RadiusMapFragment
                if (editor.isAdded && !editor.isRemoving) editor.refresh()
            }
        }
    }
}
