package analytics3;

import strings.StringDecoder;

import keys.ByteKeys;

public abstract class StringConstants {
    public static final String s1 = StringDecoder.decode(new byte[]{}, ByteKeys.key);
    public static final String s2 = StringDecoder.decode(new byte[]{}, ByteKeys.key);
    public static final String s3 = StringDecoder.decode(new byte[]{}, ByteKeys.key);
    public static final String s4 = StringDecoder.decode(new byte[]{}, ByteKeys.key);
    public static final String s5 = StringDecoder.decode(new byte[]{}, ByteKeys.key);
    public static final String s6 = StringDecoder.decode(new byte[]{}, ByteKeys.key);
    public static final String s7 = StringDecoder.decode(new byte[]{}, ByteKeys.key);
    public static final String s8 = StringDecoder.decode(new byte[]{}, ByteKeys.key);
    public static final String s9 = StringDecoder.decode(new byte[]{}, ByteKeys.key);
}
