// Stand-in for com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler of Unity Ads (not served): Unity's handler
// of a SCAR banner's events; used only as a type here.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
}
