// Stand-in for com.inmobi.media.F1 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Only used as a type by the callers here; it has no members yet.
package com.inmobi.media;

public class F1 {
}
