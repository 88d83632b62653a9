/*
 * Accepts a wire number only if ChangeType.forNumber finds a constant for it rather than null.
 */
package com.google.api;

public final class ChangeTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new ChangeTypeVerifier();
  @java.lang.Override
  public boolean isInRange(int number) {
    return ChangeType.forNumber(number) != null;
  }
  private ChangeTypeVerifier() {}
}
