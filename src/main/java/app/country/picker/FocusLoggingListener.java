package app.country.picker;

import app.analytics.EventLogger;

import android.view.View;

import androidx.lifecycle.BBBB_2;

import strings.StringDecoder;

import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity;

import keys.ByteKeys;

public final class FocusLoggingListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BBBB_2 contentToken = RequatteActivity.CONTENT_TOKEN;
        if (hasFocus) {
            String tag = EventLogger.tag;
            EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
        }
    }
}
