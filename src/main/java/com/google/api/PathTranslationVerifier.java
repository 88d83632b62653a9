/*
 * Accepts a wire number only when BackendRule.PathTranslation.forNumber returns a constant; the
 * private constructor leaves INSTANCE as the one object.
 */
package com.google.api;

public final class PathTranslationVerifier implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new PathTranslationVerifier();
  @java.lang.Override
  public boolean isInRange(int number) {
    return BackendRule.PathTranslation.forNumber(number) != null;
  }
  private PathTranslationVerifier() {}
}
