// Stand-in for com.vungle.ads.VungleError of the Vungle (Liftoff) SDK (not served): the error an
// ad event reports, with its code and message.
package com.vungle.ads;

public class VungleError extends Exception {
    private final int code;

    public VungleError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
