// Stand-in helper for the ThinkUp/TopOn SDK (not served): the plain ad info that every stand-in
// load produces (no network, no revenue).
package com.thinkup.core.api;

public final class StandInAds {
    private StandInAds() {}

    /** The info of a stand-in ad for [placementId]: network 0, eCPM 0, in USD. */
    public static TUAdInfo adInfo(String placementId, String format) {
        return new TUAdInfo(0.0, 0.0, 0, "", format, "USD", "", placementId);
    }
}
