// Stand-in for com.applovin.mediation.MaxReward of the AppLovin SDK (not served): the reward of a rewarded ad; the callers here only pass it along, so it has no members.
package com.applovin.mediation;

public interface MaxReward {
}
