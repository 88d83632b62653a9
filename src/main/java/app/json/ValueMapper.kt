package app.json

import android.util.Log
import app.reflect.KClassRef
import app.serialization.PolymorphicSerializer
import app.ui2.GeofenceArea

/**
 * One-argument functions that capture nothing, merged by the app's build into one class; [kind]
 * picks what [invoke] makes of its argument. It is also the app.functional.ValueMapper that
 * [apply] names.
 * - 4, 5, 9, 12, 21: the message of a failed API request (GenelysActivity's records, the warn areas
 *   of SectionViewModel, the warn-area deletion of DeleteWarnAreaClickListener, StateViewModel's friends,
 *   FinmanitActivity's alerts):
 *   it is logged; the request's result handler tells the screen.
 * - 19, 20: the sort keys of the warn-area sections (SectionViewModel.mergeSections): the area's
 *   type, then the time it was created.
 * - 26, 27: the serializer caches of app.serialization.PrimitiveSerializers (plain and nullable):
 *   the app carries no generated serializers, so a class gets the polymorphic serializer when it
 *   is an interface and none (null) otherwise.
 */
class ValueMapper(@JvmField val kind: Int) : (Any?) -> Any?, app.functional.ValueMapper {

    override fun invoke(value: Any?): Any? = when (kind) {
        4, 5, 9, 12, 21 -> {
            Log.w(TAG, "request failed: $value")
            Unit
        }
        19 -> (value as GeofenceArea).areaType
        20 -> (value as GeofenceArea).createTime
        26, 27 -> {
            val ref = when (value) {
                is KClassRef -> value
                is Class<*> -> KClassRef(value)
                else -> KClassRef((value as kotlin.reflect.KClass<*>).java)
            }
            if (ref.jClass.isInterface) PolymorphicSerializer(ref) else null
        }
        else -> throw IllegalStateException("ValueMapper kind $kind has no action")
    }

    override fun apply(value: Any?): Any? = invoke(value)

    private companion object {
        const val TAG = "ValueMapper"
    }
}
