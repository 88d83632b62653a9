/*
 * Tells protobuf whether a number names a FieldBehavior constant, through the single shared
 * INSTANCE.
 */
package com.google.api;

public final class FieldBehaviorVerifier implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new FieldBehaviorVerifier();
  @java.lang.Override
  public boolean isInRange(int number) {
    // Numbers that forNumber does not know give null, so they are out of range.
    return FieldBehavior.forNumber(number) != null;
  }
  private FieldBehaviorVerifier() {}
}
