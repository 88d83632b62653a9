// Stand-in for com.applovin.mediation.MaxError of the AppLovin SDK (not served): the error of a failed ad load or show; the callers here only pass it along, so it has no members.
package com.applovin.mediation;

public interface MaxError {
}
