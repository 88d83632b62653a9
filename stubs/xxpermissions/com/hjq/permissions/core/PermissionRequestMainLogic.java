// Stand-in for com.hjq.permissions.core.PermissionRequestMainLogic of XXPermissions (not served): runs a permission request's steps.
package com.hjq.permissions.core;

import android.app.Activity;

import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.fragment.factory.PermissionFragmentFactory;
import com.hjq.permissions.permission.PermissionChannel;

import java.util.List;

public final class PermissionRequestMainLogic {
    private PermissionRequestMainLogic() {}

    /**
     * Body of its deferred "request this group" step (R8 name): the stand-in asks nothing itself
     * (XXPermissions' replacement requests through the Activity) and goes on to the next step.
     */
    public static void BBB(PermissionFragmentFactory factory, List<?> permissions, PermissionChannel channel,
            OnPermissionDescription description, Activity activity, Runnable next) {
        if (next != null) {
            next.run();
        }
    }
}
