// Stand-in for com.thinkup.splashad.api.TUSplashAdExtraInfo of the ThinkUp/TopOn SDK (not
// served): how a splash ad was dismissed.
package com.thinkup.splashad.api;

public class TUSplashAdExtraInfo {
    private final int dismissType;

    public TUSplashAdExtraInfo(int dismissType) { this.dismissType = dismissType; }

    public int getDismissType() { return dismissType; }
}
