package app.runtime

import android.content.res.Resources
import android.util.Base64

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
}
