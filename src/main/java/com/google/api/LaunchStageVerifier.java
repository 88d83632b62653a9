/*
 * Tells whether an int is a defined LaunchStage number, through one shared verifier instance.
 */
package com.google.api;

public final class LaunchStageVerifier implements com.google.protobuf.Internal.EnumVerifier {
  static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new LaunchStageVerifier();
  @java.lang.Override
  public boolean isInRange(int number) {
    // A number counts as in range exactly when forNumber maps it to a constant instead of null.
    return LaunchStage.forNumber(number) != null;
  }
  private LaunchStageVerifier() {}
}
