/*
 * At class load, calls StringDecoder.decode three times with the ByteKeys key and keeps only the
 * last result, along with a single instance.
 */
package app.actions;

import keys.ByteKeys;
import strings.StringDecoder;

public final class LookupStrings {
   public static final String decodedValue;
   public static final LookupStrings instance;

   static {
      byte[] encoded = new byte[]{};
      byte[] key = ByteKeys.value;
      StringDecoder.decode(encoded, key);
      StringDecoder.decode(new byte[0], key);
      decodedValue = StringDecoder.decode(new byte[0], key);
      instance = new LookupStrings();
   }
}
