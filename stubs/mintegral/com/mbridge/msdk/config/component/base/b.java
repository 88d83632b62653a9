// Stand-in for com.mbridge.msdk.config.component.base.b of the Mintegral SDK (not served; vendor-obfuscated internal name): used only as a type here.
package com.mbridge.msdk.config.component.base;

public class b {
}
