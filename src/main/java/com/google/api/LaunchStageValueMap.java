/*
 * Looks up the LaunchStage for a wire number through LaunchStage.forNumber.
 */
package com.google.api;

public final class LaunchStageValueMap
    implements com.google.protobuf.Internal.EnumLiteMap<LaunchStage> {
        public LaunchStage findValueByNumber(int n) {
          return LaunchStage.forNumber(n);
        }
}
