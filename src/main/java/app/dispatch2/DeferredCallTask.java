/*
 * Wraps one pending static call, its five arguments and a branch code in a Runnable so the call
 * can be handed to anything that runs Runnables. Each constructor fills the final fields once, and
 * run() switches on the branch, casts the stored values back to one method's parameter types and
 * passes them on. Types are not checked when the task is built: a value of the wrong type only
 * throws ClassCastException once run() executes.
 */
package app.dispatch2;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.e5;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.h;
import com.applovin.impl.sdk.k;
import com.applovin.impl.t4;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.core.PermissionRequestMainLogic;
import com.hjq.permissions.fragment.factory.PermissionFragmentFactory;
import com.hjq.permissions.permission.PermissionChannel;
import com.mbridge.msdk.config.component.base.b;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.a;

import java.util.List;
import java.util.Map;

public final class DeferredCallTask implements Runnable {

    /**
     * Passed as the first argument in every branch except 3, where it holds the ad format and goes
     * third.
     */
    public final Object target;
    // Selects which deferred call run() performs.
    public final int branch;
    /**
     * The five argument fields do not keep one fixed position: each case in run() decides where
     * each one lands in its call.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * Fixes the branch at 2. The parameters map one to one onto firstArg through fifthArg, which
     * is also the order case 2 passes them after the target.
     */
    public DeferredCallTask(
            MaxFullscreenAdImpl fullscreenAdImpl,
            String value1,
            String value2,
            Activity activity,
            ViewGroup container,
            Lifecycle lifecycleArg) {
        this.branch = 2;
        this.target = fullscreenAdImpl;
        this.firstArg = value1;
        this.secondArg = value2;
        this.thirdArg = activity;
        this.fourthArg = container;
        this.fifthArg = lifecycleArg;
    }

    /**
     * The parameter order matches cases 0, 1, 4 and default in run(), which pass the target, then
     * thirdArg, fourthArg and fifthArg, then firstArg and secondArg last. The caller chooses the
     * branch, and any value outside 0 to 4 falls to default.
     */
    public DeferredCallTask(
            Object target,
            Object thirdArg,
            Object fourthArg,
            Object fifthArg,
            Object firstArg,
            Object secondArg,
            int branch) {
        this.branch = branch;
        this.target = target;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes the branch at 3. There is no receiver object, so the ad format takes the target field
     * and the remaining values fill the argument fields in order.
     */
    public DeferredCallTask(
            String value1,
            String value2,
            MaxAdFormat adFormat,
            String value3,
            k sdkConfiguration,
            String adUnitId) {
        this.branch = 3;
        this.firstArg = value1;
        this.secondArg = value2;
        this.target = adFormat;
        this.thirdArg = value3;
        this.fourthArg = sdkConfiguration;
        this.fifthArg = adUnitId;
    }

    @Override
    public void run() {
        // For example, a task built with branch 7 skips every numbered case and runs the
        // permission call under default.
        switch (branch) {
            case 0:
                com.mbridge.msdk.config.component.pipeline.a.d88B8(
                        (com.mbridge.msdk.config.component.pipeline.a) target,
                        (b) thirdArg,
                        (Map) fourthArg,
                        (a) fifthArg,
                        (String) firstArg,
                        (String) secondArg);
                break;
            case 1:
                MediationServiceImpl.dBB8B(
                        (MediationServiceImpl) target,
                        (t4) thirdArg,
                        (h) fourthArg,
                        (MaxAdapterParametersImpl) fifthArg,
                        (e5) firstArg,
                        (Activity) secondArg);
                break;
            case 2:
                MaxFullscreenAdImpl.BdB8(
                        (MaxFullscreenAdImpl) target,
                        (String) firstArg,
                        (String) secondArg,
                        (Activity) thirdArg,
                        (ViewGroup) fourthArg,
                        (Lifecycle) fifthArg);
                break;
            case 3:
                // Only this case takes its first two arguments from firstArg and secondArg, with
                // target in third position.
                com.applovin.impl.mediation.ads.a.d88B8(
                        (String) firstArg,
                        (String) secondArg,
                        (MaxAdFormat) target,
                        (String) thirdArg,
                        (k) fourthArg,
                        (String) fifthArg);
                break;
            case 4:
                h.B8dB6(
                        (h) target,
                        (MaxSignalProvider) thirdArg,
                        (MaxAdapterSignalCollectionParameters) fourthArg,
                        (Activity) fifthArg,
                        (e5) firstArg,
                        (t4) secondArg);
                break;
            // Catches every branch code other than 0 to 4, negative ones included. A mistyped code
            // from the general constructor therefore lands here, and the casts below throw unless
            // the stored values happen to have these types.
            default:
                PermissionRequestMainLogic.BBB(
                        (PermissionFragmentFactory) target,
                        (List) thirdArg,
                        (PermissionChannel) fourthArg,
                        (OnPermissionDescription) fifthArg,
                        (Activity) firstArg,
                        (Runnable) secondArg);
                break;
        }
    }
}
