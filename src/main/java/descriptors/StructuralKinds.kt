package descriptors

import kinds.SerialKind

/** Kinds of a structured descriptor. */
sealed class StructuralKinds : SerialKind() {
    /** A Kotlin object: one instance, no elements. */
    object OBJECT : StructuralKinds()
}

/** Kinds of a primitive descriptor. */
sealed class PrimitiveKinds : SerialKind() {
    object STRING : PrimitiveKinds()
}

/** The kind of a descriptor whose serializer is picked at run time from the context. */
object ContextualKind : SerialKind()
