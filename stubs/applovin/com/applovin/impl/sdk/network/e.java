// Stand-in for com.applovin.impl.sdk.network.e of the AppLovin SDK (not served; vendor-obfuscated internal name): a postback request, used only as a type here.
package com.applovin.impl.sdk.network;

public class e {
}
