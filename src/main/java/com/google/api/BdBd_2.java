package com.google.api;

public final class BdBd_2 implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new BdBd_2();
  @java.lang.Override
  public boolean isInRange(int number) {
    // Accepts a number only when MetricKind.forNumber maps it to a constant.
    return MetricDescriptor.MetricKind.forNumber(number) != null;
  }
  private BdBd_2() {}
}
