package formats

/**
 * The barcode writer's switch table: the case of the writer for a format (the build's unboxed
 * BarcodeFormat, its ordinal plus one, see EncoderBase). The cases are the ordinals; a number
 * outside the formats maps to -1.
 */
object FormatIndexMapper {
    /** How many barcode formats there are (AZTEC .. UPC_EAN_EXTENSION). */
    private const val FORMAT_COUNT = 17

    @JvmStatic
    fun indexOf(format: Int): Int = if (format in 1..FORMAT_COUNT) format - 1 else -1
}
