// Stand-in for com.hjq.permissions.OnPermissionCallback of XXPermissions (not served): receives the
// permissions granted and the ones denied once a request finishes.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    void onResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
