// Stand-in for com.inmobi.media.d_2 of the InMobi SDK (not served; vendor-obfuscated internal name; the build's name for d): used only as a type here.
package com.inmobi.media;

public class d_2 {
}
