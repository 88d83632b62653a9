/*
 * Handles a button press on a dialog by forwarding the WebView GeolocationPermissions.Callback and
 * origin it was built with, plus the dialog and the pressed button, to rc.a when caseIndex is 0 or
 * to rc.b for any other value.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.rc;

public final class GeolocationPromptClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationPromptClickListener(GeolocationPermissions.Callback callback,
                                          String origin, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.origin = origin;
    }

    /**
     * which is the value DialogInterface supplies for the pressed button, for example
     * BUTTON_POSITIVE, and reaches rc unchanged.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex) {
            case 0:
                rc.a(callback, origin, dialog, which);
                break;
            default:
                rc.b(callback, origin, dialog, which);
        }
    }
}
