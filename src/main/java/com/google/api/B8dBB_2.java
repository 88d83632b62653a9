package com.google.api;

public final class B8dBB_2 implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new B8dBB_2();
  @java.lang.Override
  public boolean isInRange(int number) {
    // Accepts a number only when PathTranslation.forNumber maps it to a constant.
    return BackendRule.PathTranslation.forNumber(number) != null;
  }
  private B8dBB_2() {}
}
