// Stand-in for com.applovin.impl.d5 of the AppLovin SDK (not served; vendor-obfuscated internal name): only its nested type a is used here.
package com.applovin.impl;

public class d5 {
    public static class a {
    }
}
