// Stand-in for com.inmobi.media.g7 of the InMobi SDK (not served; vendor-obfuscated internal name): used only as a type here.
package com.inmobi.media;

public class g7 {
}
