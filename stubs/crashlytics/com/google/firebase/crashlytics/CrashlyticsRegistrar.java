// Stand-in for com.google.firebase.crashlytics.CrashlyticsRegistrar of Firebase Crashlytics (served, but kept off the class path: the members called are private members of the real classes): the registrar of the Crashlytics component. With no Crashlytics on the class path it registers no component and builds none.
package com.google.firebase.crashlytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }

    /** Its component factory (the app build's d88B8): there is no Crashlytics instance to build. */
    public static Object d88B8(CrashlyticsRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
