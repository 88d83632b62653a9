// Stand-in for com.applovin.impl.c3 of the AppLovin SDK (not served; vendor-obfuscated internal
// name): used only as a type by the callers here.
package com.applovin.impl;

public class c3 {
}
