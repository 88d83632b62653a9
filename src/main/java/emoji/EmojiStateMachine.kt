package emoji

/**
 * The state of one walk down the emoji trie in the app's emoji processor
 * (app.ads5.AdCallbackHandler.processEmojis, which holds the stepping logic itself): the app build's
 * copy of emoji2's EmojiProcessor.ProcessorSm, which the library keeps private.
 * [state] is 1 while not walking, 2 while walking; [matchCount] is the number of code points matched.
 */
class EmojiStateMachine(private val rootNode: EmojiNode) {
    @JvmField
    var state: Int = 1

    @JvmField
    var currentNode: EmojiNode = rootNode

    /** The node whose emoji is to be reported once a match ends. */
    @JvmField
    var flushNode: EmojiNode = rootNode

    @JvmField
    var matchCount: Int = 0

    @JvmField
    var lastCodePoint: Int = 0

    /** Back to the root, not walking; returns action 1 (no match). */
    fun reset(): Int {
        state = 1
        currentNode = rootNode
        matchCount = 0
        return 1
    }

    /**
     * Whether a single matched code point is shown as an emoji: it is an emoji by default, or the
     * code point before was the emoji variation selector U+FE0F.
     */
    fun isEmojiStyle(): Boolean {
        return currentNode.metadata?.isDefaultEmoji == true || lastCodePoint == 0xFE0F
    }
}
