/*
 * Keeps one shared MapEntryLite prototype for a string-to-string map in protobuf lite messages.
 */
package com.google.api;

public final class dB6d8_2 {

  /**
   * Key and value both use the STRING wire type.
   */
  static final com.google.protobuf.MapEntryLite<
          java.lang.String, java.lang.String>
      defaultEntry =
          com.google.protobuf.MapEntryLite.<java.lang.String, java.lang.String>newDefaultInstance(
              com.google.protobuf.WireFormat.FieldType.STRING,
              "",
              com.google.protobuf.WireFormat.FieldType.STRING,
              "");

  /**
   * The private constructor allows no instances; the class only carries the static entry.
   */
  private dB6d8_2() {}
}
