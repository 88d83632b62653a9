/*
 * Click listener that asks its ProflowerActivity to open the map for the action id captured at
 * construction, passing false as openMap's second argument; the clicked view is ignored.
 */
package actions;

import android.view.View;

import app.launcher.ActivityLauncher;

import lormevo.auggruit.flashorit.aversen.agglimp.amprac.ProflowerActivity;

public final class ProflowerClickListener implements View.OnClickListener {
    public final ProflowerActivity activity;
    public final int $actionId;

    public ProflowerClickListener(ProflowerActivity proflowerActivity, int i) {
        this.activity = proflowerActivity;
        this.$actionId = i;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher activityLauncher = ProflowerActivity.bindingHelper;
        this.activity.openMap(this.$actionId, false);
    }
}
