/*
 * Looks up the LabelDescriptor.ValueType constant for a wire number through its forNumber method.
 */
package com.google.api;

public final class LabelValueTypeValueMap
    implements com.google.protobuf.Internal.EnumLiteMap<LabelDescriptor.ValueType> {
        public LabelDescriptor.ValueType findValueByNumber(int n) {
          return LabelDescriptor.ValueType.forNumber(n);
        }
}
