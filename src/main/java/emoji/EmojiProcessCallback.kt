package emoji

import androidx.emoji2.text.EmojiMetadata

/**
 * Told of each emoji that the app's emoji processor (app.ads5.AdCallbackHandler.processEmojis) finds:
 * the app build's copy of emoji2's EmojiProcessor.EmojiProcessCallback (private in the library).
 */
interface EmojiProcessCallback {
    /** The emoji [metadata] spans [start]..[end] of [sequence]; returns whether to keep processing. */
    fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean

    /** What processing produced, returned by processEmojis. */
    fun getResult(): Any?
}
