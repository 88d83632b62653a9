package com.google.api;

public final class BBBB_2 implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new BBBB_2();
  @java.lang.Override
  public boolean isInRange(int number) {
    // Accepts a number only when PropertyType.forNumber maps it to a constant.
    return Property.PropertyType.forNumber(number) != null;
  }
  private BBBB_2() {}
}
