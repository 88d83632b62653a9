// Stand-in for com.applovin.impl.sdk.network.d_2 of the AppLovin SDK (not served; vendor-obfuscated internal name; the build's name for d): used only as a type here.
package com.applovin.impl.sdk.network;

public class d_2 {
}
