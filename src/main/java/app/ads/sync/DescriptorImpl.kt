package app.ads.sync

import android.widget.EditText
import app.serialization.base.ParametrizedSerializerProvider

/**
 * One class that the app's build merged from two; the constructor picks the role, [target] holding
 * its argument:
 * - (EditText): the text field that app.ads4.AdCallbackHandler's kind 13 is made for;
 * - (a two-argument function): app.serialization.PrimitiveSerializers' cache of the serializers of
 *   classes with type arguments where java.lang.ClassValue is missing, [target] making each one.
 */
class DescriptorImpl private constructor(@JvmField val target: Any?) : ParametrizedSerializerProvider {
    constructor(textView: EditText) : this(textView as Any?)

    constructor(compute: (Any?, Any?) -> Any?) : this(compute as Any?)
}
