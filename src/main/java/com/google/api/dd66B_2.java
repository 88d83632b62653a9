package com.google.api;

public final class dd66B_2 implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new dd66B_2();
  @java.lang.Override
  public boolean isInRange(int number) {
    // Accepts a number only when History.forNumber maps it to a constant.
    return ResourceDescriptor.History.forNumber(number) != null;
  }
  private dd66B_2() {}
}
