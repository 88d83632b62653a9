// Stand-in for com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters of the AppLovin SDK (not served): signal collection parameters, used only as a type here.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterSignalCollectionParameters {
}
