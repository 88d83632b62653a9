// Stand-in for com.hjq.permissions.core.OnPermissionFragmentCallback of XXPermissions (not served): told when the
// permission request's fragment has finished.
package com.hjq.permissions.core;

public interface OnPermissionFragmentCallback {
    void onRequestPermissionFinish();
}
