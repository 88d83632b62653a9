package app.views;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;

import descriptors.ClassDescriptorBuilder;
import descriptors.ClassDescriptors;
import descriptors.SerialDescriptor;
import kinds.SerialKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Child-view lookup for the view bindings (what ViewBindings.findChildViewById does), under the
 * several names the callers use, and the distance between two map points. ViewLookup, views.ViewFinder,
 * app.view.ViewFinder and the other spellings are pointed here by their imports.
 * The app build also merged the serialization class-descriptor builder into this class (buildDescriptor).
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * The first view with the id among the root's children, depth first (the root itself is not
     * matched unless it is not a ViewGroup); null when there is none.
     */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(int id, View root) {
        return (T) findChildViewById(id, root);
    }

    public static View findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChild(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    /** A class descriptor (see descriptors.ClassDescriptors#buildClassDescriptor). */
    public static SerialDescriptor buildDescriptor(String serialName, SerialKind kind,
            SerialDescriptor[] typeParameters, Function1<? super ClassDescriptorBuilder, Unit> builder) {
        return ClassDescriptors.buildClassDescriptor(serialName, kind, typeParameters, builder);
    }

    /** Metres between two points on the WGS84 ellipsoid. */
    public static double distanceBetween(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
