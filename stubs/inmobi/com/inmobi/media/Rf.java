// Stand-in for com.inmobi.media.Rf of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static a(...) method is the body of an SDK-internal callable.
package com.inmobi.media;

public class Rf {
    /** Body of one of its internal callables; with no ad or network behind the stand-in it
     *  finds nothing. */
    public static Object a(Rf owner, String key, F5 item) {
        return null;
    }
}
