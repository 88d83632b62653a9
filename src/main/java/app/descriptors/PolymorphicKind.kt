package app.descriptors

import kinds.SerialKind

/** Kinds of a polymorphic descriptor. */
sealed class PolymorphicKind : SerialKind() {
    /** A base class whose subclasses are registered at run time. */
    object OPEN : PolymorphicKind()
}
