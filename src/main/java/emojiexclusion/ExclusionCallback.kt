package emojiexclusion

import android.text.TextUtils
import androidx.emoji2.text.EmojiMetadata
import emoji.EmojiProcessCallback
import java.util.Collections
import java.util.WeakHashMap

/**
 * Callbacks of the app's emoji processor (app.ads5.AdCallbackHandler.processEmojis) that its build
 * merged into one class; [kind] tells which. Kind 3 is the copy of emoji2's
 * EmojiProcessor.MarkExclusionCallback: when the emoji found is exactly [exclusion], it is marked
 * excluded (left to the system's own rendering) and processing stops. emoji2 1.2.0's EmojiMetadata
 * has no exclusion flag (1.4's TypefaceEmojiRasterizer.setExclusion), so the marks are kept here.
 */
class ExclusionCallback(
    @JvmField val exclusion: String,
    @JvmField val kind: Int
) : EmojiProcessCallback {

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        return when (kind) {
            3 -> {
                if (TextUtils.equals(sequence.subSequence(start, end), exclusion)) {
                    excluded.add(metadata)
                    false
                } else {
                    true
                }
            }
            else -> throw IllegalStateException("ExclusionCallback kind $kind handles no emoji")
        }
    }

    override fun getResult(): Any? = this

    companion object {
        private val excluded: MutableSet<EmojiMetadata> =
            Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

        /** Whether [metadata] was marked as an excluded emoji. */
        @JvmStatic
        fun isExcluded(metadata: EmojiMetadata): Boolean = metadata in excluded
    }
}
