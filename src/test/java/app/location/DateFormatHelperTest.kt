/*
 * Checks DateFormatHelper's date formatting in UTC, its first-letter helper including an empty
 * string, and its HTML color wrapping.
 */
package app.location

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class DateFormatHelperTest {

    @Test
    fun formatsDatesAndTakesFirstLetters() {
        // With UTC as default zone, 86,400,000 ms, one day after the epoch, formats as 1970-01-02
        // 00:00 on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        assertEquals("1970-01-02 00:00", DateFormatHelper.formatDate(86_400_000L, "yyyy-MM-dd HH:mm"))
        assertEquals("B", DateFormatHelper.firstLetter("Bob"))
        assertEquals("", DateFormatHelper.firstLetter(""))
        assertEquals("<font color=\"#ff0000\">hi</font>", DateFormatHelper.wrapWithColor("hi", "#ff0000"))
    }
}
