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

    // The names AdRevenueTracker reads the same nine keys under, in the order it first uses them.
    public static final String KEY_ECON = s1;
    public static final String KEY_ECON_ID = s2;
    public static final String KEY_CONNECTION = s3;
    public static final String KEY_FLAG = s4;
    public static final String KEY_AD_TYPE = s5;
    public static final String KEY_IARID = s6;
    public static final String KEY_PLATFORM_MODE = s7;
    public static final String KEY_PRICE = s8;
    public static final String KEY_MARKET = s9;

    // The names app.ads5.AdCallbackHandler reads keys under for the ThinkUp reward event, which sends the
    // fields reportAdRevenue sends (placement, status, format, network, platform, price, precision). That
    // event also reads KEY_AD_TYPE (s5), so its status goes under the one key left, s2.
    public static final String KEY_PLACEMENT = s1;
    public static final String KEY_STATUS = s2;
    public static final String KEY_NETWORK = s6;
    public static final String KEY_PLATFORM = s4;
    public static final String KEY_ECPM = s8;
    public static final String KEY_ECPM_PRECISION = s9;

    // The names actions.LaunchAction reads keys under for its event.
    public static final String labelKey = s1;
    public static final String stringKey3 = s3;
    public static final String stringKey5 = s5;
    public static final String stringKey8 = s8;
}
