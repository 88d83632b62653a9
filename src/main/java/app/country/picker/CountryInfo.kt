/*
 * Describes a country by code, name resource, dial code and optional flag drawable, and works out
 * its display name and flag emoji on each read.
 */
package app.country.picker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.AppResources
import java.util.Locale

data class CountryInfo @JvmOverloads constructor(
    val code: String,
    @StringRes val nameResId: Int,
    val dialCode: String,
    @DrawableRes val flagResId: Int = 0
) {
    // Maps each character of the code to its regional indicator symbol.
    val flagEmoji: String
        get() {
            val builder = StringBuilder()
            val upper = code.uppercase(Locale.ROOT)
            for (ch in upper) {
                // For "us", 'U' (85) plus 127397 gives code point 127482, and toChars returns its
                // surrogate pair.
                builder.append(Character.toChars(Character.codePointAt(ch.toString(), 0) + 127397))
            }
            return builder.toString()
        }

    val name: String get() = AppResources.context().getString(nameResId)

    override fun toString(): String =
        "Effilarva(code=$code, nameResId=$nameResId, dialCode=$dialCode, flagResId=$flagResId)"
}
