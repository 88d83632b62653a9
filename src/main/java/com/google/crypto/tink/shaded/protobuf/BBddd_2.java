/*
 * Declares a per-class support check and a per-class MessageInfo lookup.
 */
package com.google.crypto.tink.shaded.protobuf;

public interface BBddd_2 {
  boolean isSupported(Class<?> clazz);

  MessageInfo messageInfoFor(Class<?> clazz);
}
