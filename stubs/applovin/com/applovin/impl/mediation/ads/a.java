// Stand-in for com.applovin.impl.mediation.ads.a of the AppLovin SDK (not served; vendor-
// obfuscated internal name): only its nested listener type a_2 (the build's name for a$a) is used.
package com.applovin.impl.mediation.ads;

public class a {
    public static class a_2 {
    }
}
