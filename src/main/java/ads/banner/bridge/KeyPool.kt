package ads.banner.bridge

import java.util.ArrayDeque
import java.util.Queue

/**
 * The pool of [Key]s of BannerAdHandler's array-pool role (Glide's KeyPool): a key is
 * taken from [poolItems] when one waits there, else [createItem] makes one. [kind] is the role the
 * app's build gave the merged class (0: array keys).
 */
class KeyPool(@JvmField val kind: Int) {

    /** Keys free for reuse, at most [MAX_SIZE]. */
    @JvmField
    val poolItems: Queue<Key> = ArrayDeque(MAX_SIZE)

    fun createItem(): Key = Key()

    companion object {
        const val MAX_SIZE = 20
    }
}
