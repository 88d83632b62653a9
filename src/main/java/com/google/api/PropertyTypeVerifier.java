/*
 * Accepts a wire number only when Property.PropertyType.forNumber returns a constant for it; a
 * null result means out of range.
 */
package com.google.api;

public final class PropertyTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new PropertyTypeVerifier();
  @java.lang.Override
  public boolean isInRange(int number) {
    return Property.PropertyType.forNumber(number) != null;
  }
  private PropertyTypeVerifier() {}
}
