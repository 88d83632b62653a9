/*
 * Lists three ad kinds: interstitial, rewarded and banner, in that ordinal order.
 */
package app.ads7;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
