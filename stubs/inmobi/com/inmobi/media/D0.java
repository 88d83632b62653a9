// Stand-in for com.inmobi.media.D0 of the InMobi SDK (not served; vendor-obfuscated internal name).
// A plain SDK object that app.dispatch.TaskRunner hands to C0's callback body.
package com.inmobi.media;

public class D0 {
}
