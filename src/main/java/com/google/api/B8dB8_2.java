package com.google.api;

public final class B8dB8_2 implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new B8dB8_2();
  @java.lang.Override
  public boolean isInRange(int number) {
    // Accepts a number only when ChangeType.forNumber maps it to a constant.
    return ChangeType.forNumber(number) != null;
  }
  private B8dB8_2() {}
}
