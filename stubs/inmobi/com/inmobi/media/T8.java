// Stand-in for com.inmobi.media.T8 of the InMobi SDK (not served; vendor-obfuscated internal name): used only as a type here.
package com.inmobi.media;

public class T8 {
}
