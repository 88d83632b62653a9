/*
 * Logs an analytics event through EventLogger each time the watched view gains focus; losing focus
 * logs nothing.
 */
package app.country.picker;

import app.analytics.EventLogger;

import android.view.View;

import androidx.lifecycle.ScreenLauncher;

import strings.StringDecoder;

import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity;

import keys.ByteKeys;

public final class FocusLoggingListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ScreenLauncher contentToken = RequatteActivity.LAUNCHER;
        if (hasFocus) {
            String tag = EventLogger.tag;
            // The event name is decoded from a byte array with the shared key on each call.
            EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
        }
    }
}
