// Stand-in for com.applovin.mediation.MaxAdFormat of the AppLovin SDK (not served): an ad format, used only as a type here.
package com.applovin.mediation;

public class MaxAdFormat {
}
