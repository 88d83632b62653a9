// Stand-in for com.applovin.impl.mediation.MaxAdapterParametersImpl of the AppLovin SDK (not served): an adapter call's parameters, used only as a type here.
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {
}
