/*
 * Serves two edit fields through kind: for kind 0 the host is a RadiusMapFragment, which after
 * each edit refreshes its enabled state and copies the text into zone's areaName; for any other
 * kind the host is the AppCompatEditText itself, resized to 16sp when empty and 28sp otherwise,
 * with an event logged when its length is exactly six.
 */
package app.map

import keys.ByteKeys
import strings.StringDecoder

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.EventLogger

class TextInputWatcher(
    val host: Any,
    val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) =
            when (kind) {
                0 -> Unit
                else -> Unit
            }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> Unit
            else -> {
                val value = (sequence?.toString().orEmpty()).length
                (host as AppCompatEditText).setTextSize(TypedValue.COMPLEX_UNIT_SP, if (value == 0) 16f else 28f)
                // A complete six-character code has been entered
                if (sequence?.toString().orEmpty().length == 6) {
                    EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.decodeKey))
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                // A null editable throws here; a null zone skips the name update below.
                val text = editable!!
                val fragment = host as RadiusMapFragment
                fragment.updateEnabledState()
                fragment.zone?.areaName = text.toString()
            }

            else -> Unit
        }
    }
}
