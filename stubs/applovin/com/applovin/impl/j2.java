// Stand-in for com.applovin.impl.j2 of the AppLovin SDK (not served): an SDK-internal request object; no members are called.
package com.applovin.impl;

public class j2 {
}
