// Stand-in for com.inmobi.media.F5 of the InMobi SDK (not served; vendor-obfuscated internal name).
// An SDK-internal value that the app's callbacks only pass on.
package com.inmobi.media;

public class F5 {
}
