package com.bumptech.glide

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * The app's own helpers that the app's build renamed into Glide's package.
 */
object CommonHelpers {
    /** Reports a throwable that a job caught and went on from. */
    @JvmStatic
    fun reportCaught(e: Throwable) {
        e.printStackTrace()
    }

    /** Time of the last click that [onClickDebounced] let through, shared by all views (debounce). */
    private var lastClickAt = 0L

    /** Clicks closer together than this many milliseconds count once. */
    private const val CLICK_INTERVAL_MS = 500L

    /** Sets a click listener that runs [action], ignoring clicks within 500 ms of the last one. */
    @JvmStatic
    fun onClickDebounced(view: View, action: () -> Any?) {
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickAt >= CLICK_INTERVAL_MS) {
                lastClickAt = now
                action()
            }
        }
    }

    /** Copies [text] to the clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Offers [text] to the apps that share plain text (the system chooser). */
    @JvmStatic
    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /** The image type of [buffer] by the first of [parsers] that knows it (Glide's ImageHeaderParserUtils). */
    @JvmStatic
    fun getImageType(parsers: List<ImageHeaderParser>, buffer: ByteBuffer): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers, buffer)

    /** The image type of [stream] by the first of [parsers] that knows it, buffering through [pool]. */
    @JvmStatic
    fun getImageType(parsers: List<ImageHeaderParser>, stream: InputStream, pool: ArrayPool): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers, stream, pool)
}
