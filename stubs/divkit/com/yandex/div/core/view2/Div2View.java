// Stand-in for com.yandex.div.core.view2.Div2View of Yandex DivKit (not served).
// d88B8 is the app build's name for a task the view posts to itself.
package com.yandex.div.core.view2;

public class Div2View {
    /** A task the div view posted; the stand-in shows no divs, so there is nothing to do. */
    public static void d88B8(Div2View view) {
    }
}
