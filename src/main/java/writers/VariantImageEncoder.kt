/*
 * Chooses an EAN or UPC writer from the construction-time kind. It passes that writer to
 * EncoderBase.encodeWith with the caller's content, format and hints.
 */
package writers

import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.UPCEWriter
import encoder.EncoderBase
import java.util.EnumMap

/** The UPC/EAN writers by [kind]: 0 EAN-13, 1 EAN-8, 2 UPC-E (ZXing's writers). */
class VariantImageEncoder(private val kind: Int) : EncoderBase {
    override fun encode(content: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        // Any kind other than 0 or 1, negatives included, gets UPC-E.
        val writer: Writer = when (kind) {
            0 -> EAN13Writer()
            1 -> EAN8Writer()
            else -> UPCEWriter()
        }
        return EncoderBase.encodeWith(writer, content, format, hints)
    }
}
