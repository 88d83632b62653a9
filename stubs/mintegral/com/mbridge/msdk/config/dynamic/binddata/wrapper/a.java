// Stand-in for com.mbridge.msdk.config.dynamic.binddata.wrapper.a of the Mintegral SDK (not served; vendor-obfuscated internal name): used only as a type here.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a {
}
