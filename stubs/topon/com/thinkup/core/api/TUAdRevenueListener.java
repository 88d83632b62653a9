// Stand-in for com.thinkup.core.api.TUAdRevenueListener of the ThinkUp/TopOn SDK (not served):
// told the revenue of a shown ad.
package com.thinkup.core.api;

public interface TUAdRevenueListener {
    void onAdRevenuePaid(TUAdInfo info);
}
