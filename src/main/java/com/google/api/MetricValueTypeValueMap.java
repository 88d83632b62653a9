/*
 * Looks up the MetricDescriptor.ValueType constant for a wire number through its forNumber method.
 */
package com.google.api;

public final class MetricValueTypeValueMap
    implements com.google.protobuf.Internal.EnumLiteMap<MetricDescriptor.ValueType> {
        public MetricDescriptor.ValueType findValueByNumber(int n) {
          return MetricDescriptor.ValueType.forNumber(n);
        }
}
