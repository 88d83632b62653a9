// Stand-in for com.applovin.impl.j5 of the AppLovin SDK (not served; vendor-obfuscated internal name).
// d88B8 is the body of one of its internal callbacks (thread, time); with no SDK behind the stand-in it does nothing.
package com.applovin.impl;

public class j5 {
    public static void d88B8(j5 owner, Thread thread, long time) {
    }
}
