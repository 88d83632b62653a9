package app.location

import android.app.Application
import app.common.AppHolder
import keys.ByteKeys
import strings.StringDecoder

object Constants {
    init {
        // Decoded for their side effects only; the results are not kept.
        StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)
    }

    @JvmField
    val stringOne: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmField
    val stringTwo: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmField
    val stringThree: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmField
    val stringFour: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmField
    val stringFive: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmStatic
    fun application(): Application = AppHolder.application
}
