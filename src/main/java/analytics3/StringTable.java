/*
 * Maps a small integer index to a decoded string through one shared instance. The static method
 * that takes only an index passes INSTANCE to the two-argument overload.
 */
package analytics3;

import strings.StringDecoder;

import keys.ByteKeys;

public final class StringTable {
    public static final StringTable INSTANCE;

    static {
        // Runs one decode at class load, before INSTANCE is set, and keeps no result.
        StringDecoder.decode(new byte[]{}, ByteKeys.key);
        INSTANCE = new StringTable();
    }

    public static String resolveString(int index) {
        return resolveString(INSTANCE, index);
    }

    // Returns the decoded string for the given index, or an empty string for unknown indices
    public static String resolveString(StringTable table, int index) {
        // Only indices 0, 1, 2, 5 and 6 decode, so 3, 4 or -1 all return "".
        switch (index) {
            case 0:
                return StringDecoder.decode(new byte[]{}, ByteKeys.key);
            case 1:
                return StringDecoder.decode(new byte[]{}, ByteKeys.key);
            case 2:
                return StringDecoder.decode(new byte[]{}, ByteKeys.key);
            case 5:
                return StringDecoder.decode(new byte[]{}, ByteKeys.key);
            case 6:
                return StringDecoder.decode(new byte[]{}, ByteKeys.key);
            default:
                return "";
        }
    }
}
