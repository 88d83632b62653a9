// Stand-in for com.applovin.mediation.MaxAdRequestListener of the AppLovin SDK (not served): told when an ad
// request starts; the callers here only pass it along, so it has no members.
package com.applovin.mediation;

public interface MaxAdRequestListener {
}
