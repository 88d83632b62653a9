// Stand-in for com.inmobi.media.B6_2 of the InMobi SDK (not served; vendor-obfuscated internal name).
// Its static methods are bodies of SDK-internal callbacks; with no ad or network behind the stand-in they do nothing.
package com.inmobi.media;

public class B6_2 {

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.B6_2 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.B6_2 p0, boolean p1, java.lang.String p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.B6_2 p0, java.lang.String p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.B6_2 p0, java.lang.String p1, java.lang.String p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.B6_2 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.B6_2 p0, boolean p1, java.lang.String p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.B6_2 p0, java.lang.String p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void b(com.inmobi.media.B6_2 p0, java.lang.String p1, java.lang.String p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.B6_2 p0) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.B6_2 p0, java.lang.String p1) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void c(com.inmobi.media.B6_2 p0, java.lang.String p1, java.lang.String p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void d(com.inmobi.media.B6_2 p0, java.lang.String p1, java.lang.String p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void e(com.inmobi.media.B6_2 p0, java.lang.String p1, java.lang.String p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void f(com.inmobi.media.B6_2 p0, java.lang.String p1, java.lang.String p2) {
    }

    /** Body of one of its internal callbacks; the stand-in does nothing. */
    public static void a(com.inmobi.media.yc p0, com.inmobi.media.B6_2 p1, java.lang.String p2) {
    }
}
