// Stand-in for com.hjq.permissions.permission.PermissionChannel of XXPermissions (not served): how a permission is asked for.
package com.hjq.permissions.permission;

public enum PermissionChannel {
    REQUEST_PERMISSIONS,
    START_ACTIVITY_FOR_RESULT
}
