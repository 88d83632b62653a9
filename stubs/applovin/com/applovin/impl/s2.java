// Stand-in for com.applovin.impl.s2 of the AppLovin SDK (not served): an internal request and its completion listener.
package com.applovin.impl;

public class s2 {
    public interface a {
        void a(boolean success, Object first, Object second);
    }
}
