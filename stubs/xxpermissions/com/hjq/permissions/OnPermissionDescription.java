// Stand-in for com.hjq.permissions.OnPermissionDescription of XXPermissions (not served): shows why permissions are asked; used only as a type here.
package com.hjq.permissions;

public interface OnPermissionDescription {
}
