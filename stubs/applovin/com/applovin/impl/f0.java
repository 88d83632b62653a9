// Stand-in for com.applovin.impl.f0 of the AppLovin SDK (not served; vendor-obfuscated internal name): only the
// body of its sensor-registration step is called here; with no ad behind it, no sensor is registered.
package com.applovin.impl;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import com.applovin.impl.sdk.o;

public class f0 {

    /** Body of its sensor-registration step; the stand-in registers nothing. */
    public static void d88B8(f0 owner, SensorEventListener listener, Sensor sensor, int rate, o sdk) {
    }
}
