package analytics3;

import decoder.StringDecoder;

import runtime.CryptoKeys;

public final class StringTable {
    public static final StringTable INSTANCE;

    static {
        StringDecoder.decode(new byte[]{}, CryptoKeys.key);
        INSTANCE = new StringTable();
    }

    // Returns the decoded string for the given index, or an empty string for unknown indices
    public static String resolveString(StringTable table, int index) {
        switch (index) {
            case 0:
                return StringDecoder.decode(new byte[]{}, CryptoKeys.key);
            case 1:
                return StringDecoder.decode(new byte[]{}, CryptoKeys.key);
            case 2:
                return StringDecoder.decode(new byte[]{}, CryptoKeys.key);
            case 5:
                return StringDecoder.decode(new byte[]{}, CryptoKeys.key);
            case 6:
                return StringDecoder.decode(new byte[]{}, CryptoKeys.key);
            default:
                return "";
        }
    }
}
