// Stand-in for com.inmobi.media.a9 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Only used as a type by the callers here; it has no members yet.
package com.inmobi.media;

public class a9 {
}
