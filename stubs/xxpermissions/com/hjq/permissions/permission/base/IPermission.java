/*
 * Stand-in for XXPermissions' com.hjq.permissions.permission.base.IPermission (the library is not
 * served): a permission that travels in a Bundle; the stand-in XXPermissions reads its Android name.
 */
package com.hjq.permissions.permission.base;

import android.os.Parcelable;

public interface IPermission extends Parcelable {
    String getPermissionName();
}
