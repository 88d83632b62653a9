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
    fun formatDate(l: Long, w: String): String {
        val pattern = SimpleDateFormat(w)
        return pattern.format(l)
    }

    /** [formatDate] under the name the alert-history screens call. */
    @JvmStatic
    fun format(l: Long, w: String): String = formatDate(l, w)

    @JvmStatic
    fun firstLetter(s: String): String {
        return if (s.isEmpty()) StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) else s[0].toString()
    }

    @JvmStatic
    fun wrapWithColor(s: String, c: String): String =
        StringBuilder().apply {
            append("<font color=\"")
            append(c)
            append("\">")
            append(s)
            append("</font>")
        }.toString()


    @JvmStatic
    fun formatTimestamp(l: Long): String {
        val timePart = if (DateUtils.isToday(l)) {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        } else {
            StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
        }
        return formatDate(l, timePart)
    }
}
