// Stand-in for com.applovin.mediation.MaxAd of the AppLovin SDK (not served): a loaded ad; the callers here only
// pass it along, so it has no members.
package com.applovin.mediation;

public interface MaxAd {
}
