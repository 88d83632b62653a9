package app.dispatch3;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.view.ViewGroup;

import com.applovin.impl.f0;
import com.applovin.impl.sdk.o;
import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.bundle.NamedQuery;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.inmobi.media.A8;
import com.inmobi.media.r8;

/**
 * Carries four objects and an int so that one of three deferred five-argument calls can run, with
 * run() casting each field to what the chosen case needs. Case 0 passes an A8 owner, the int, two
 * ViewGroups and an r8 to A8.a. Case 1 gives an AppLovin f0 a sensor listener, a sensor, the int
 * and an sdk object. Any other index gives Firestore's LocalStore a NamedQuery, TargetData, the
 * int and an ImmutableSortedSet.
 */
public final class ViewTransitionRunner implements Runnable {

    public final int caseIndex;
    public final int arg2;
    public final Object arg1;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * Parameters follow the argument order of case 1 and the default case, with the int fourth;
     * the caller chooses the index.
     */
    public ViewTransitionRunner(Object arg1, Object arg3, Object arg4, int arg2, Object arg5, int i) {
        this.caseIndex = i;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg5 = arg5;
    }

    /**
     * The int goes second, matching A8.a's argument order, and the index is always 0.
     */
    public ViewTransitionRunner(A8 owner, int i, ViewGroup viewGroup, ViewGroup otherViewGroup, r8 extra) {
        this.caseIndex = 0;
        this.arg1 = owner;
        this.arg2 = i;
        this.arg3 = viewGroup;
        this.arg4 = otherViewGroup;
        this.arg5 = extra;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) arg4;
                r8 extra = (r8) this.arg5;
                A8.a((A8) this.arg1, this.arg2, (ViewGroup) this.arg3, viewGroup, extra);
                return;
            case 1:
                // For case 1 the int is passed fourth, between the sensor and the sdk object.
                int i = this.arg2;
                o sdk = (o) this.arg5;
                f0.d88B8((f0) this.arg1, (SensorEventListener) this.arg3, (Sensor) this.arg4, i, sdk);
                return;
            // Index 2 and any value other than 0 or 1 land here.
            default:
                TargetData data = (TargetData) this.arg4;
                LocalStore.B8dBB((LocalStore) this.arg1, (NamedQuery) this.arg3, data, this.arg2, (ImmutableSortedSet) this.arg5);
                return;
        }
    }
}
