/*
 * Looks up the ChangeType for a wire number through ChangeType.forNumber.
 */
package com.google.api;

public final class ChangeTypeValueMap implements com.google.protobuf.Internal.EnumLiteMap<ChangeType> {
        public ChangeType findValueByNumber(int n) {
          return ChangeType.forNumber(n);
        }
}
