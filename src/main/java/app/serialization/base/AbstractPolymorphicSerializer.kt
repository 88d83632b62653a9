package app.serialization.base

import app.reflect.KClassRef
import descriptors.SerialDescriptor

/** A serializer of a polymorphic base class: the class and the descriptor it writes with. */
abstract class AbstractPolymorphicSerializer {
    abstract val baseClass: KClassRef
    abstract val descriptor: SerialDescriptor
}
