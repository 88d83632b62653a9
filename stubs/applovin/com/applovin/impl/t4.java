// Stand-in for com.applovin.impl.t4 of the AppLovin SDK (not served): an internal task and its result listener.
package com.applovin.impl;

public class t4 {
    public interface b {
        void a(j2 request, r2 result);
    }
}
