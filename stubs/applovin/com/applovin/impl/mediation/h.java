// Stand-in for com.applovin.impl.mediation.h of the AppLovin SDK (not served; vendor-obfuscated
// internal name): used only as a type by the callers here.
package com.applovin.impl.mediation;

public class h {
}
