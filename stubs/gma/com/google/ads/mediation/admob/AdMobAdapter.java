// Stand-in for com.google.ads.mediation.admob.AdMobAdapter of Google Mobile Ads (not served): the
// AdMob network's own adapter, named only as the key of a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
