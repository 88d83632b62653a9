// Stand-in for com.hjq.permissions.fragment.factory.PermissionFragmentFactory of XXPermissions (not served): makes the request fragments; used only as a type here.
package com.hjq.permissions.fragment.factory;

public class PermissionFragmentFactory {
}
