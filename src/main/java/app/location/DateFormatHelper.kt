/*
 * String helpers for display: millisecond timestamps formatted with SimpleDateFormat, a
 * first-character picker and an HTML font-color wrapper.
 */
package app.location

import android.text.format.DateUtils
import keys.ByteKeys
import strings.StringDecoder
import java.text.SimpleDateFormat

object DateFormatHelper {
    init {
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
    }

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String {
        // Builds a new formatter in the default locale on every call. An invalid pattern throws
        // IllegalArgumentException, and format takes the Long as epoch milliseconds.
        val format = SimpleDateFormat(pattern)
        return format.format(millis)
    }

    /** [formatDate] under the name the alert-history screens call. */
    @JvmStatic
    fun format(millis: Long, pattern: String): String = formatDate(millis, pattern)

    @JvmStatic
    fun firstLetter(s: String): String {
        // Takes the first UTF-16 char, so "Paris" gives "P".
        return if (s.isEmpty()) StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) else s[0].toString()
    }

    @JvmStatic
    fun wrapWithColor(s: String, c: String): String =
        StringBuilder().apply {
            // The inputs are inserted as given, so ("Hi", "#FF0000") gives <font
            // color="#FF0000">Hi</font>.
            append("<font color=\"")
            append(c)
            append("\">")
            append(s)
            append("</font>")
        }.toString()


    @JvmStatic
    fun formatTimestamp(millis: Long): String {
        // DateUtils.isToday chooses between two patterns: one for times on the current local day,
        // the other for any other day.
        val pattern = if (DateUtils.isToday(millis)) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        } else {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        }
        return formatDate(millis, pattern)
    }
}
