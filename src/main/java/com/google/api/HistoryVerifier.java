/*
 * Accepts a wire number only when ResourceDescriptor.History.forNumber returns a constant for it;
 * a null result means out of range.
 */
package com.google.api;

public final class HistoryVerifier implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new HistoryVerifier();
  @java.lang.Override
  public boolean isInRange(int number) {
    return ResourceDescriptor.History.forNumber(number) != null;
  }
  private HistoryVerifier() {}
}
