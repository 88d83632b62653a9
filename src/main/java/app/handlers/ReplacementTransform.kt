/*
 * Maps each decoded original character to the same-index replacement character in displayed text;
 * arrays are decoded once per instance and returned as clones.
 */
package app.handlers

import android.text.method.ReplacementTransformationMethod
import strings.StringDecoder
import keys.ByteKeys

class ReplacementTransform : ReplacementTransformationMethod() {
    val originalChars = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY).toCharArray()
    val replacementChars = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY).toCharArray()

    public override fun getOriginal(): CharArray = originalChars.clone()
    public override fun getReplacement(): CharArray = replacementChars.clone()
}
