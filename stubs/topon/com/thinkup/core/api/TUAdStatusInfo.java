// Stand-in for com.thinkup.core.api.TUAdStatusInfo of the ThinkUp/TopOn SDK (not served): whether
// an ad is loading or ready, and the info of the ad that would show next.
package com.thinkup.core.api;

public class TUAdStatusInfo {
    private final boolean loading;
    private final boolean ready;
    private final TUAdInfo topAdInfo;

    public TUAdStatusInfo(boolean loading, boolean ready, TUAdInfo topAdInfo) {
        this.loading = loading;
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isLoading() { return loading; }
    public boolean isReady() { return ready; }
    public TUAdInfo getTUTopAdInfo() { return topAdInfo; }
}
