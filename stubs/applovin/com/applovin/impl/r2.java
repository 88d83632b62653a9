// Stand-in for com.applovin.impl.r2 of the AppLovin SDK (not served): an SDK-internal result object; no members are called.
package com.applovin.impl;

public class r2 {
}
