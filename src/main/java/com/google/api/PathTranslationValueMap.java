/*
 * Looks up the BackendRule.PathTranslation constant for a wire number through its forNumber
 * method.
 */
package com.google.api;

public final class PathTranslationValueMap
    implements com.google.protobuf.Internal.EnumLiteMap<BackendRule.PathTranslation> {
        public BackendRule.PathTranslation findValueByNumber(int n) {
          return BackendRule.PathTranslation.forNumber(n);
        }
}
