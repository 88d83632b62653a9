/*
 * Handles clicks for a RudisumActivity, with the behavior chosen by an action code fixed at
 * construction. Action 0 forwards to the activity's back-press dispatcher. Action 1 and every
 * other code log an event and then open the MaltrfosteActivity guide through GuideLauncher; the
 * two branches differ only in the two numeric arguments passed.
 */
package app.ui4;

import app.analytics.EventLogger;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ScreenLauncher;

import strings.StringDecoder;

import lormevo.auggruit.flashorit.aversen.figuhel.MaltrfosteActivity;
import lormevo.auggruit.flashorit.aversen.figuhel.RudisumActivity;

import keys.ByteKeys;

public final class ActionClickListener implements View.OnClickListener {
    public final RudisumActivity activity;
    public final int action;

    public ActionClickListener(RudisumActivity rudisumActivity, int action) {
        this.action = action;
        this.activity = rudisumActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity current = this.activity;
        // Codes other than 0 and 1 fall into the default branch, so an unknown action still opens
        // the guide, with arguments 0 and 6.
        switch (this.action) {
            case 0: {
                ScreenLauncher owner = RudisumActivity.LAUNCHER;
                current.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                ScreenLauncher owner = RudisumActivity.LAUNCHER;
                String tag = EventLogger.tag;
                // The event is logged before the guide screen opens.
                EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
                com.bumptech.glide.GuideLauncher.openGuide(MaltrfosteActivity.LAUNCHER, current, 2, 4);
                return;
            }
            default: {
                ScreenLauncher owner = RudisumActivity.LAUNCHER;
                String tag = EventLogger.tag;
                EventLogger.logEvent(StringDecoder.decode(new byte[]{}, ByteKeys.KEY));
                com.bumptech.glide.GuideLauncher.openGuide(MaltrfosteActivity.LAUNCHER, current, 0, 6);
                return;
            }
        }
    }
}
