// Stand-in for com.applovin.mediation.adapter.MaxSignalProvider of the AppLovin SDK (not served): an adapter that collects bid signals, used only as a type here.
package com.applovin.mediation.adapter;

public interface MaxSignalProvider {
}
