package com.google.api;

public final class BBddB_2 implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new BBddB_2();
  @java.lang.Override
  public boolean isInRange(int number) {
    // Accepts a number only when LaunchStage.forNumber maps it to a constant.
    return LaunchStage.forNumber(number) != null;
  }
  private BBddB_2() {}
}
