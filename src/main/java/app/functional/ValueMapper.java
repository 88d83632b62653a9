/*
 * Single-method contract that maps one Object value to an Object result.
 */
package app.functional;

public interface ValueMapper {
    Object apply(Object value);
}
