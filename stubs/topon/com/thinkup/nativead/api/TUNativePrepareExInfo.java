// Stand-in for com.thinkup.nativead.api.TUNativePrepareExInfo of the ThinkUp/TopOn SDK (not
// served): TUNativePrepareInfo plus the views that take creative clicks.
package com.thinkup.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TUNativePrepareExInfo extends TUNativePrepareInfo {
    private List<View> creativeClickViewList = new ArrayList<>();

    public void setCreativeClickViewList(List<View> views) { creativeClickViewList = views; }

    public List<View> getCreativeClickViewList() { return creativeClickViewList; }
}
