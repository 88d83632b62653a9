/*
 * Accepts a wire number only when MetricDescriptor.ValueType.forNumber returns a constant; the
 * private constructor leaves INSTANCE as the one object.
 */
package com.google.api;

public final class MetricValueTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new MetricValueTypeVerifier();
  @java.lang.Override
  public boolean isInRange(int number) {
    return MetricDescriptor.ValueType.forNumber(number) != null;
  }
  private MetricValueTypeVerifier() {}
}
