// Stand-in for com.inmobi.media.n8 of the InMobi SDK (not served; vendor-obfuscated internal name): a plain holder.
package com.inmobi.media;

public class n8 {
}
