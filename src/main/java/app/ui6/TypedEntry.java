/*
 * Pairs a value class with a Codec; the constructor sets both final fields.
 */
package app.ui6;

import app.codec.Codec;

public final class TypedEntry {
    public final Codec codec;
    public final Class valueType;

    public TypedEntry(Class type, Codec codec) {
        this.codec = codec;
        this.valueType = type;
    }
}
