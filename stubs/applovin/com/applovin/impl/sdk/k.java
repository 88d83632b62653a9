// Stand-in for com.applovin.impl.sdk.k of the AppLovin SDK (not served): the SDK's internal instance; no members are called here.
package com.applovin.impl.sdk;

public class k {
}
