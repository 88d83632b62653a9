package com.google.api;

public final class B6_2 implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new B6_2();
  @java.lang.Override
  public boolean isInRange(int number) {
    return FieldBehavior.forNumber(number) != null;
  }
  private B6_2() {}
}
