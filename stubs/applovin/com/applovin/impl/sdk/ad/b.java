// Stand-in for com.applovin.impl.sdk.ad.b of the AppLovin SDK (not served; vendor-obfuscated internal name): used only as a type here.
package com.applovin.impl.sdk.ad;

public class b {
}
