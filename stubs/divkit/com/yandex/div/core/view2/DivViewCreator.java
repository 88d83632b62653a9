// Stand-in for com.yandex.div.core.view2.DivViewCreator of Yandex DivKit (not served): makes the views of each div type; the
// stand-in's factories (R8 names, one per div type) all make a plain empty layout.
package com.yandex.div.core.view2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DivViewCreator {
    public final Context context;

    public DivViewCreator(Context context) {
        this.context = context;
    }

    private static View plain(DivViewCreator creator) {
        return new FrameLayout(creator.context);
    }

    public static View BBBd6(DivViewCreator creator) {
        return plain(creator);
    }

    public static View BBd(DivViewCreator creator) {
        return plain(creator);
    }

    public static View BdB8(DivViewCreator creator) {
        return plain(creator);
    }

    public static View BBBdB(DivViewCreator creator) {
        return plain(creator);
    }

    public static View d6B8(DivViewCreator creator) {
        return plain(creator);
    }

    public static View BBBd8(DivViewCreator creator) {
        return plain(creator);
    }

    public static View B8dBB(DivViewCreator creator) {
        return plain(creator);
    }

    public static View dBB86(DivViewCreator creator) {
        return plain(creator);
    }

    public static View BdB6(DivViewCreator creator) {
        return plain(creator);
    }

    public static View B8dB8(DivViewCreator creator) {
        return plain(creator);
    }

    public static View BBB(DivViewCreator creator) {
        return plain(creator);
    }

    public static View dBB8B(DivViewCreator creator) {
        return plain(creator);
    }

    public static View d66Bd(DivViewCreator creator) {
        return plain(creator);
    }

    public static View dBB88(DivViewCreator creator) {
        return plain(creator);
    }

    public static View d6Bd(DivViewCreator creator) {
        return plain(creator);
    }

    public static View d88B6(DivViewCreator creator) {
        return plain(creator);
    }

    public static View B8dB6(DivViewCreator creator) {
        return plain(creator);
    }

    public static View d88B8(DivViewCreator creator) {
        return plain(creator);
    }
}
