package emoji

import androidx.emoji2.text.MetadataRepo

/** The emoji trie's root of this repository, as the app's emoji processor starts its walk from it. */
val MetadataRepo.root: EmojiNode
    get() = EmojiNode.rootOf(this)
