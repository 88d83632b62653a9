// Stand-in for com.vungle.ads.BaseAd of the Vungle (Liftoff) SDK (not served): an ad the SDK
// reports events for; used only as a type by the callers here.
package com.vungle.ads;

public class BaseAd {
}
