// Stand-in for com.inmobi.media.se of the InMobi SDK (not served; vendor-obfuscated internal name): used only as a type here.
package com.inmobi.media;

public class se {
}
