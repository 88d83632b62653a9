/*
 * Reacts to each emitted Boolean by updating shared TrackingParams state: true disables tracking,
 * but only when an ID is already stored, and false clears the stored-ID flag.
 */
package app.flow

import strings.StringDecoder
import keys.ByteKeys as ByteConstants
import attribution.TrackingParams
import kotlinx.coroutines.flow.FlowCollector

internal object BooleanFlagCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Without a stored ID, a true value changes nothing.
            if (TrackingParams.idStored) TrackingParams.setDisabled(true)
        } else {
            TrackingParams.idStored = false
        }
        // Tag and message are built but not written anywhere
        val tag = StringDecoder.decode(byteArrayOf(), ByteConstants.key)
        val msg = StringDecoder.decode(byteArrayOf(), ByteConstants.key) + value
    }
}
