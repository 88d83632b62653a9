/*
 * Accepts a wire number only when MetricDescriptor.MetricKind.forNumber returns a constant for it;
 * a null result means out of range.
 */
package com.google.api;

public final class MetricKindVerifier implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new MetricKindVerifier();
  @java.lang.Override
  public boolean isInRange(int number) {
    return MetricDescriptor.MetricKind.forNumber(number) != null;
  }
  private MetricKindVerifier() {}
}
