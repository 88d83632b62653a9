/*
 * Picks a ZXing one-dimensional writer from the kind given at construction. It then hands that
 * writer, with the content, format and hints, to EncoderBase.encodeWith.
 */
package writers

import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.ITFWriter
import encoder.EncoderBase
import java.util.EnumMap

/** The 1D writers by [kind]: 0 ITF, 1 Code 128, 2 Code 39, 3 Code 93 (ZXing's writers). */
class IndexedImageEncoder(private val kind: Int) : EncoderBase {
    override fun encode(content: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        // A new writer is made on each call, and any kind other than 0, 1 or 2 gets Code 93.
        val writer: Writer = when (kind) {
            0 -> ITFWriter()
            1 -> Code128Writer()
            2 -> Code39Writer()
            else -> Code93Writer()
        }
        return EncoderBase.encodeWith(writer, content, format, hints)
    }
}
