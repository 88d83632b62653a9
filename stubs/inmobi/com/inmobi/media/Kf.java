// Stand-in for com.inmobi.media.Kf of the InMobi SDK (not served; vendor-obfuscated internal name).
// A plain SDK object that app.dispatch.TaskRunner hands to Jf's callback body.
package com.inmobi.media;

public class Kf {
}
