package com.google.api;

public final class Bd_2 implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new Bd_2();
  @java.lang.Override
  public boolean isInRange(int number) {
    // Accepts a number only when ValueType.forNumber maps it to a constant.
    return MetricDescriptor.ValueType.forNumber(number) != null;
  }
  private Bd_2() {}
}
