// Stand-in for com.unity3d.scar.adapter.common.signals.ISignalCollectionListener of Unity Ads (not served):
// the listener that receives the collected bidding signals as JSON text, or the failure message.
package com.unity3d.scar.adapter.common.signals;

public interface ISignalCollectionListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
