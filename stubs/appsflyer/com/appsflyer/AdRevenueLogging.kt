// Stand-in for AppsFlyerLib.logAdRevenue(AFAdRevenueData, Map) of AppsFlyer SDK 6.15+ (the served
// 6.13.0 lacks it): sends the revenue as an af_ad_revenue in-app event through the real SDK's
// logEvent, with the additional parameters alongside.
package com.appsflyer

import app.common.AppHolder

fun AppsFlyerLib.logAdRevenue(data: AFAdRevenueData, additionalParameters: Map<String, Any>?) {
    val values = HashMap<String, Any>()
    additionalParameters?.let { values.putAll(it) }
    values["af_revenue"] = data.revenue
    values["af_currency"] = data.currencyIso4217Code
    values["monetization_network"] = data.monetizationNetwork
    values["mediation_network"] = data.mediationNetwork.value
    logEvent(AppHolder.application, "af_ad_revenue", values)
}
