/*
 * Holds five intent extra keys, each decoded once when the object is first used, and copies the
 * values under those keys from one intent to another. copyExtras copies two int extras and three
 * string extras, each only when the source really has it, and leaves every other extra of the
 * target untouched.
 */
package app.model

import android.content.Intent
import keys.ByteKeys
import strings.StringDecoder

/**
 * Keys of the intent extras that [copyExtras] carries over from one intent to another.
 */
object IntentExtras {

    init {
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
    }

    @JvmField
    val intExtraKey: String = StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
    @JvmField
    val otherIntExtraKey: String = StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
    @JvmField
    val firstStringExtraKey: String = StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
    @JvmField
    val secondStringExtraKey: String = StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)
    @JvmField
    val thirdStringExtraKey: String = StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey)

    /** Copies all recognised extras from [source] to [target]. */
    @JvmStatic
    fun copyExtras(source: Intent, target: Intent) {
        // getIntExtra returns the default 0 when the key is absent, so without hasExtra the target
        // would gain a 0 the source never had.
        if (source.hasExtra(intExtraKey))
            target.putExtra(intExtraKey, source.getIntExtra(intExtraKey, 0))
        if (source.hasExtra(otherIntExtraKey))
            target.putExtra(otherIntExtraKey, source.getIntExtra(otherIntExtraKey, 0))
        // A string extra that is absent or null is not copied, so any value the target already
        // holds under that key stays.
        source.getStringExtra(firstStringExtraKey)?.let {
            target.putExtra(firstStringExtraKey, it)
        }
        source.getStringExtra(secondStringExtraKey)?.let {
            target.putExtra(secondStringExtraKey, it)
        }
        source.getStringExtra(thirdStringExtraKey)?.let {
            target.putExtra(thirdStringExtraKey, it)
        }
    }
}
