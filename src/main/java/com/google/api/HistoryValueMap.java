/*
 * Looks up the ResourceDescriptor.History constant for a wire number through its forNumber method.
 */
package com.google.api;

public final class HistoryValueMap implements com.google.protobuf.Internal.EnumLiteMap<ResourceDescriptor.History> {
        public ResourceDescriptor.History findValueByNumber(int n) {
          return ResourceDescriptor.History.forNumber(n);
        }
}
