// Stand-in for com.applovin.mediation.MaxAdListener of the AppLovin SDK (not served): the app's listener for a full-screen ad's events; the callers here only pass it along, so it has no members.
package com.applovin.mediation;

public interface MaxAdListener {
}
