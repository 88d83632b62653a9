// Stand-in for com.inmobi.media.l2 of the InMobi SDK (not served; vendor-obfuscated internal name): the SDK's custom-tab callback; the stand-in ignores the events.
package com.inmobi.media;

import android.os.Bundle;

public class l2 {
    public void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) {
    }
}
