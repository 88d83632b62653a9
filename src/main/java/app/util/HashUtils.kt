package app.util

import checks.InputChecks

/** Hash-code arithmetic for the data classes. */
object HashUtils {
    /** `hash` plus [value], the whole times [multiplier]: one step of a data class's hashCode. */
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /** [combine] of a text's hash. */
    @JvmStatic
    fun combine(value: String, hash: Int, multiplier: Int): Int = combine(value.hashCode(), hash, multiplier)

    /** The null check on a hidden value before a setting is read under it ([InputChecks.checkDecoded]). */
    @JvmStatic
    fun hash(bytes: ByteArray, key: ByteArray, expression: String, source: String, label: String): String =
        InputChecks.checkDecoded(bytes, key, expression, source, label)

    @JvmStatic
    fun checkInput(bytes: ByteArray, key: ByteArray, expression: String, source: String, label: String): String =
        InputChecks.checkDecoded(bytes, key, expression, source, label)

    /** The barcode formats by ordinal, as ZXing's BarcodeFormat names them. */
    private val FORMAT_NAMES = arrayOf(
        "AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13", "ITF",
        "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"
    )

    /**
     * The name of barcode format [format] (the build's unboxed BarcodeFormat: its ordinal plus one,
     * see encoder.EncoderBase), or the number when there is no such format.
     */
    @JvmStatic
    fun nameOf(format: Int): String = FORMAT_NAMES.getOrNull(format - 1) ?: format.toString()
}
