/*
 * Acts as a dialog button listener bound to one WebView JsResult. The index picks which rc handler
 * receives that result together with the dialog and the clicked button's which value.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.rc;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;

    public final JsResult owner;

    public JsResultClickListener(JsResult jsResult, int i) {
        this.caseIndex = i;
        this.owner = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 calls b and 1 calls c; any other value calls a.
        switch (caseIndex) {
            case 0:
                rc.b(owner, dialogInterface, i);
                return;
            case 1:
                rc.c(owner, dialogInterface, i);
                return;
            default:
                rc.a(owner, dialogInterface, i);
                return;
        }
    }
}
