// Stand-in for com.applovin.mediation.MaxAdRevenueListener of the AppLovin SDK (not served): told when an ad earns
// revenue; the callers here only pass it along, so it has no members.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
}
