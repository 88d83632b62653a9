package app.codec;

/**
 * A codec for one value type, as app.ui6.TypedEntry pairs it with that type. Nothing calls a
 * member of it yet, so it declares none.
 */
public interface Codec {
}
