package encoder

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

/**
 * A barcode writer in the form the app's build left ZXing's Writer: the format is the build's
 * unboxed BarcodeFormat, its ordinal plus one (0 stands for none; so UPC-A is 15 and EAN-13 is 8,
 * as MultiTypeAdapter's UPC-A writer spells them), and the size is the writer's own (the smallest
 * that holds the code). The app's writers hand the work to the real ZXing writer of their format
 * ([encodeWith]).
 */
interface EncoderBase {
    @Throws(WriterException::class)
    fun encode(content: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix

    companion object {
        /** Writes [content] as [format] (a BarcodeFormat ordinal plus one) with [writer], at its natural size. */
        @JvmStatic
        @Throws(WriterException::class)
        fun encodeWith(writer: Writer, content: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix {
            val barcodeFormat = BarcodeFormat.values().getOrNull(format - 1)
                ?: throw IllegalArgumentException("No barcode format $format")
            @Suppress("UNCHECKED_CAST")
            return writer.encode(content ?: "", barcodeFormat, 0, 0, hints as Map<EncodeHintType, *>?)
        }
    }
}
