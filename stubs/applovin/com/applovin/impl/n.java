// Stand-in for com.applovin.impl.n of the AppLovin SDK (not served): an SDK-internal object; no members are called.
package com.applovin.impl;

public class n {
}
