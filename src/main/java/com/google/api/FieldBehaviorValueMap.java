/*
 * Looks up the FieldBehavior for a wire number through FieldBehavior.forNumber.
 */
package com.google.api;

public final class FieldBehaviorValueMap
    implements com.google.protobuf.Internal.EnumLiteMap<FieldBehavior> {
        public FieldBehavior findValueByNumber(int n) {
          return FieldBehavior.forNumber(n);
        }
}
