/*
 * Click listener for a ProflowerActivity whose stored variant picks the action: 0 opens the map
 * for the R.string.prowanc resource with true as openMap's second argument, and every other value
 * finishes the activity. Unlike ProflowerClickListener, the map target here is fixed rather than
 * passed in at construction.
 */
package actions;

import android.view.View;

import com.hjmobigps.location.R;

import app.launcher.ActivityLauncher;

import lormevo.auggruit.flashorit.aversen.agglimp.amprac.ProflowerActivity;

public final class ProflowerNavigationClickListener implements View.OnClickListener {
    public final int variant;
    public final ProflowerActivity activity;

    public ProflowerNavigationClickListener(ProflowerActivity proflowerActivity, int i) {
        this.variant = i;
        this.activity = proflowerActivity;
    }

    @Override
    public final void onClick(View view) {
        ProflowerActivity proflowerActivity = this.activity;
        switch (this.variant) {
            case 0:
                ActivityLauncher activityLauncher = ProflowerActivity.bindingHelper;
                proflowerActivity.openMap(R.string.prowanc, true);
                return;
            default:
                ActivityLauncher activityLauncher2 = ProflowerActivity.bindingHelper;
                proflowerActivity.finish();
                return;
        }
    }
}
