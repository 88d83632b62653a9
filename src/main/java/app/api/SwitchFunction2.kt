package app.api

import app.json.ValueMapper

/**
 * Two-argument functions that capture nothing, merged by the app's build into one class; [kind] picks
 * what [invoke] makes of its arguments.
 * - 3, 4: the parametrized serializer caches of app.serialization.PrimitiveSerializers (plain and
 *   nullable): as app.json.ValueMapper 26/27, a class gets the polymorphic serializer when it is an
 *   interface and none (null) otherwise, whatever its type arguments.
 */
class SwitchFunction2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(type: Any?, typeArguments: Any?): Any? = when (kind) {
        3, 4 -> ValueMapper(kind + 23).invoke(type)
        else -> throw IllegalStateException("SwitchFunction2 kind $kind has no action")
    }
}
