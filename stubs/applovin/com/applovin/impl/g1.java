// Stand-in for com.applovin.impl.g1 of the AppLovin SDK (not served; vendor-obfuscated internal name): used only as a type here.
package com.applovin.impl;

public class g1 {
}
