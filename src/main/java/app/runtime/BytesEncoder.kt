package app.runtime

import android.content.res.Resources
import android.util.Base64
import android.util.Log

/** Byte and screen helpers. */
object BytesEncoder {

    /** Bytes as Base64 text, for logs and toString(). */
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /** The screen's width in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    /** The screen's width in pixels, under the name ad.display.AdManager reads it by (as DisplayInfo). */
    @JvmStatic
    fun readStoredValue(): Int = getScreenWidth()

    /** Writes a debug line: [format] filled with [args] (EventStoreTask's event-store messages). */
    @JvmStatic
    fun log(tag: String, format: String, vararg args: Any?) {
        Log.d(tag, String.format(format, *args))
    }
}
