// Stand-in for com.unity3d.scar.adapter.common.signals.SignalsResult of Unity Ads (not served): the
// signals collected per placement and the error message of a failed collection.
package com.unity3d.scar.adapter.common.signals;

import java.util.HashMap;
import java.util.Map;

public class SignalsResult {
    private final Map<String, String> signalsMap = new HashMap<>();
    private String errorMessage;

    /** The signals collected so far, by placement. */
    public Map<String, String> getMap() {
        return signalsMap;
    }

    /** The error message of a failed collection, or null. */
    public String getErrorMessage() {
        return errorMessage;
    }
}
