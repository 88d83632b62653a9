// Stand-in for com.yandex.div.core.view2.DivViewCreator of Yandex DivKit (not served): makes the views of each div type; the
// stand-in's factories (R8 names, one per div type) make none, as no DivKit view is drawn here.
package com.yandex.div.core.view2;

import android.view.View;

public class DivViewCreator {
    public static View BBBd6(DivViewCreator creator) {
        return null;
    }

    public static View BBd(DivViewCreator creator) {
        return null;
    }

    public static View BdB8(DivViewCreator creator) {
        return null;
    }

    public static View BBBdB(DivViewCreator creator) {
        return null;
    }

    public static View d6B8(DivViewCreator creator) {
        return null;
    }

    public static View BBBd8(DivViewCreator creator) {
        return null;
    }

    public static View B8dBB(DivViewCreator creator) {
        return null;
    }

    public static View dBB86(DivViewCreator creator) {
        return null;
    }

    public static View BdB6(DivViewCreator creator) {
        return null;
    }

    public static View B8dB8(DivViewCreator creator) {
        return null;
    }

    public static View BBB(DivViewCreator creator) {
        return null;
    }

    public static View dBB8B(DivViewCreator creator) {
        return null;
    }

    public static View d66Bd(DivViewCreator creator) {
        return null;
    }

    public static View dBB88(DivViewCreator creator) {
        return null;
    }

    public static View d6Bd(DivViewCreator creator) {
        return null;
    }

    public static View d88B6(DivViewCreator creator) {
        return null;
    }

    public static View B8dB6(DivViewCreator creator) {
        return null;
    }

    public static View d88B8(DivViewCreator creator) {
        return null;
    }
}
