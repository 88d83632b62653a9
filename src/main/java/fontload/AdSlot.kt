package fontload

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.MetadataRepo
import app.dispatch5.TaskDispatcher
import java.util.concurrent.Executor

/**
 * Loads the emoji metadata of a downloadable font ([request]) off the main thread: [load] keeps
 * the [callback] and runs the work (app.dispatch5.TaskDispatcher kind 7, which builds the
 * MetadataRepo from the fetched font) on [executor]; [finish] drops the callback once it answered.
 */
class AdSlot(
    @JvmField val context: Context,
    private val request: FontRequest,
    private val executor: Executor
) {
    /** Guards [callback]. */
    @JvmField
    val lock = Any()

    /** Told the result of the load; null when nothing waits (then the work stops early). */
    @JvmField
    var callback: Callback? = null

    /** What waits on the metadata. */
    interface Callback {
        fun onLoaded(repo: MetadataRepo)
        fun onError(error: Throwable)
    }

    fun load(callback: Callback) {
        synchronized(lock) { this.callback = callback }
        executor.execute(TaskDispatcher(this, 7))
    }

    /**
     * Fetches the font: its first file. A font provider answering with an error gives a
     * FontInfo carrying that error as its result code.
     */
    fun fetch(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) throw RuntimeException("fetchFonts failed (empty result)")
        return fonts[0]
    }

    /** The load answered: nothing waits any more. */
    fun finish() {
        synchronized(lock) { callback = null }
    }
}
