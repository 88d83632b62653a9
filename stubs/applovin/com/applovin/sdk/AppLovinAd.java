// Stand-in for com.applovin.sdk.AppLovinAd of the AppLovin SDK (not served): an ad the SDK shows;
// used only as a type by the callers here.
package com.applovin.sdk;

public interface AppLovinAd {
}
