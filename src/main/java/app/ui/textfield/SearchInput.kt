package app.ui.textfield

import android.view.View
import android.widget.EditText

/**
 * A text field with a clear button ([clearIcon]): DialogClickListener kind 11 empties [editText]
 * and then calls [pressInput], which shows the button only while there is text to clear.
 */
class SearchInput(@JvmField val editText: EditText?, private val clearIcon: View?) {

    fun pressInput() {
        clearIcon?.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Opens ([expanded]) or closes the field; an opened field takes the focus (TaskDispatcher 10 posts it). */
    fun setExpanded(expanded: Boolean) {
        editText?.visibility = if (expanded) View.VISIBLE else View.GONE
        if (expanded) editText?.requestFocus()
        pressInput()
    }
}
