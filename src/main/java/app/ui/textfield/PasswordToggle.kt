package app.ui.textfield

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView

/**
 * A password field's show/hide toggle: [icon] is its end icon, selected while the text shows in
 * clear. DialogClickListener's last kind flips [textView]'s transformation and then calls [updateIcon].
 */
class PasswordToggle(@JvmField val textView: EditText?, private val icon: ImageView?) {

    /** Marks the icon selected when the password shows in clear. */
    fun updateIcon() {
        icon?.isSelected = textView != null && textView.transformationMethod !is PasswordTransformationMethod
    }
}
