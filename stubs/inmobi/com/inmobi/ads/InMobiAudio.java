// Stand-in for com.inmobi.ads.InMobiAudio of the InMobi SDK (not served).
// InMobi's audio ad unit; only used as a type by the callers here.
package com.inmobi.ads;

public final class InMobiAudio {
}
