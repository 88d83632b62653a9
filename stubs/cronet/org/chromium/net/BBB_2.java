// Stand-in for org.chromium.net.BBB_2 of Cronet (not served; the app build's renamed name): a
// test on one value, as a request filter uses it.
package org.chromium.net;

public interface BBB_2 {
    boolean test(Object value);
}
