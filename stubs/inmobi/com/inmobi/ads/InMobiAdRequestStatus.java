// Stand-in for com.inmobi.ads.InMobiAdRequestStatus of the InMobi SDK (not served): the status of an ad request;
// the callers here only pass it along, so it has no members.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
