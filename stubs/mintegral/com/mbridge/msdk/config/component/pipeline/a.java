// Stand-in for com.mbridge.msdk.config.component.pipeline.a of the Mintegral SDK (not served; vendor-obfuscated internal name): a component pipeline.
package com.mbridge.msdk.config.component.pipeline;

import com.mbridge.msdk.config.component.base.b;

import java.util.Map;

public class a {
    /** Body of its deferred bind step (R8 name); with no component behind the stand-in nothing is bound. */
    public static void d88B8(a pipeline, b component, Map<?, ?> data,
            com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper, String first, String second) {
    }
}
