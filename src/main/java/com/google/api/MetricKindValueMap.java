/*
 * Looks up the MetricDescriptor.MetricKind constant for a wire number through its forNumber
 * method.
 */
package com.google.api;

public final class MetricKindValueMap implements com.google.protobuf.Internal.EnumLiteMap<MetricDescriptor.MetricKind> {
        public MetricDescriptor.MetricKind findValueByNumber(int n) {
          return MetricDescriptor.MetricKind.forNumber(n);
        }
}
