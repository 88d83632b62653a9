// Stand-in for com.vungle.ads.internal.network.TpatRequest of the Vungle (Liftoff) SDK (not served): one tracking-pixel (TPAT) request; the callers here only pass it along, so it has no members.
package com.vungle.ads.internal.network;

public class TpatRequest {
}
