/*
 * Accepts a wire number only when LabelDescriptor.ValueType.forNumber returns a constant; the
 * private constructor leaves INSTANCE as the one object.
 */
package com.google.api;

public final class LabelValueTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new LabelValueTypeVerifier();
  @java.lang.Override
  public boolean isInRange(int number) {
    return LabelDescriptor.ValueType.forNumber(number) != null;
  }
  private LabelValueTypeVerifier() {}
}
