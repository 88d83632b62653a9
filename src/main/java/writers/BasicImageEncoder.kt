/*
 * Encodes content as a Codabar bit matrix by passing ZXing's CodaBarWriter and the caller's
 * arguments to EncoderBase.encodeWith.
 */
package writers

import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.CodaBarWriter
import encoder.EncoderBase
import java.util.EnumMap

/** The Codabar writer (ZXing's CodaBarWriter). */
class BasicImageEncoder : EncoderBase {
    override fun encode(content: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix =
        EncoderBase.encodeWith(CodaBarWriter(), content, format, hints)
}
