// Stand-in for com.applovin.impl.sdk.o of the AppLovin SDK (not served; vendor-obfuscated internal name): the SDK
// instance; the callers here only pass it along, so it has no members.
package com.applovin.impl.sdk;

public class o {
}
