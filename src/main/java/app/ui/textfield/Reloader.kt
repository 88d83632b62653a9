package app.ui.textfield

import android.widget.AutoCompleteTextView

/**
 * The end icon of an exposed dropdown field: it follows whether the [dropdown]'s list is open
 * ([popupShowing], [onPopupChanged], after a layout pass app.dispatch5.TaskDispatcher 11) and a tap
 * on it opens or closes the list ([publishTracking]).
 */
class Reloader(
    @JvmField val dropdown: AutoCompleteTextView,
    private val onStateChanged: (Boolean) -> Unit
) {
    /** Whether the list was open when last checked. */
    @JvmField
    var popupShowing = false

    /** The list opened or closed: the icon shows it. */
    fun onPopupChanged(showing: Boolean) {
        onStateChanged(showing)
    }

    /** The icon was tapped: the list opens when closed, closes when open. */
    fun publishTracking() {
        if (dropdown.isPopupShowing) dropdown.dismissDropDown() else dropdown.showDropDown()
        popupShowing = dropdown.isPopupShowing
        onPopupChanged(popupShowing)
    }
}
