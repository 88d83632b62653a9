// Stand-in for com.applovin.mediation.MaxAdExpirationListener of the AppLovin SDK (not served): told when a loaded ad expires; the callers here only pass it along, so it has no members.
package com.applovin.mediation;

public interface MaxAdExpirationListener {
}
