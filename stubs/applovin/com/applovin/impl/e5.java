// Stand-in for com.applovin.impl.e5 of the AppLovin SDK (not served; vendor-obfuscated internal name): an internal mediation listener, used only as a type here.
package com.applovin.impl;

public class e5 {
}
