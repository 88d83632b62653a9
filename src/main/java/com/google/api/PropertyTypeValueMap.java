/*
 * Looks up the Property.PropertyType constant for a wire number through its forNumber method.
 */
package com.google.api;

public final class PropertyTypeValueMap implements com.google.protobuf.Internal.EnumLiteMap<Property.PropertyType> {
        public Property.PropertyType findValueByNumber(int n) {
          return Property.PropertyType.forNumber(n);
        }
}
