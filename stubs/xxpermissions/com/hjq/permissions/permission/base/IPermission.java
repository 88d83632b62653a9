/*
 * Stand-in for XXPermissions' com.hjq.permissions.permission.base.IPermission (the library is not
 * served): a permission that travels in a Bundle. Nothing calls its members, so it declares none.
 */
package com.hjq.permissions.permission.base;

import android.os.Parcelable;

public interface IPermission extends Parcelable {
}
