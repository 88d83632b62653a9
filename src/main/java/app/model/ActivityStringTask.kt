package app.model

import keys.ByteKeys
import strings.StringDecoder
import lormevo.auggruit.flashorit.shiris.AvengregioActivity

/**
 * Passes the received text on to [AvengregioActivity.scheduleWithDelay] under one of two keys,
 * chosen by [which].
 */
class ActivityStringTask(
    @JvmField val activity: AvengregioActivity,
    @JvmField val which: Int
) : (String) -> Unit {

    override fun invoke(selectedLang: String) {
        when (which) {
            0 -> activity.scheduleWithDelay(StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey), selectedLang)

            else -> activity.scheduleWithDelay(StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey), selectedLang)
        }
    }
}
