package com.google.api;

public final class dd8B8_2 implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new dd8B8_2();
  @java.lang.Override
  public boolean isInRange(int number) {
    // Accepts a number only when ValueType.forNumber maps it to a constant.
    return LabelDescriptor.ValueType.forNumber(number) != null;
  }
  private dd8B8_2() {}
}
