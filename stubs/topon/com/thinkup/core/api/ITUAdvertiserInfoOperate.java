// Stand-in for com.thinkup.core.api.ITUAdvertiserInfoOperate of the ThinkUp/TopOn SDK (not
// served): shows the advertiser's details for a native ad; with no network there are none to show.
package com.thinkup.core.api;

import android.view.View;

public interface ITUAdvertiserInfoOperate {
    void showAdvertiserInfoDialog(View anchor, boolean dismissOnTouchOutside);
}
