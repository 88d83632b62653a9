package picker

import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Builds a Material date picker over [selector] with the [selection] to start on (milliseconds,
 * UTC) and the picker theme [themeResId] (0: the default theme).
 */
class DatePickerBuilder(private val selector: DateSelector<Long>) {

    @JvmField
    var selection: Long? = null

    @JvmField
    var themeResId: Int = 0

    fun build(): MaterialDatePicker<Long> {
        val builder = MaterialDatePicker.Builder.customDatePicker(selector)
        selection?.let { builder.setSelection(it) }
        if (themeResId != 0) builder.setTheme(themeResId)
        return builder.build()
    }
}
