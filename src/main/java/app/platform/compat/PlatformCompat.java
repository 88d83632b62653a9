/*
 * Static one-line wrappers around Android APIs that exist only from API level 33: the
 * PackageManager overloads that take flag objects, the class-typed Bundle list getter, and
 * OnBackInvokedDispatcher registration. Callers must gate these calls on the running release.
 */
package app.platform.compat;

import app.callbacks2.BackInvokeCallback;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;

// Helpers for the flag-object PackageManager APIs, permission bundles and back-invoked callbacks
public abstract class PlatformCompat {

    /**
     * Looks up the platform's own package, named "android". NameNotFoundException propagates to
     * the caller.
     */
    public static PackageInfo getAndroidPackageInfo(PackageManager pm, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo("android", flags);
    }

    /**
     * A value of 0 sets no optional flags.
     */
    public static PackageManager.PackageInfoFlags packageDefaultFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ComponentInfoFlags componentDefaultFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    /**
     * Returns null when no provider with this fixed authority is installed.
     */
    public static ProviderInfo resolveAppMarketProvider(PackageManager pm, PackageManager.ComponentInfoFlags flags) {
        return pm.resolveContentProvider("com.huawei.appmarket.commondata", flags);
    }

    public static PackageManager.ResolveInfoFlags resolveDefaultFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * Despite the name, only MATCH_DEFAULT_ONLY is set, so resolution keeps just the components
     * that accept CATEGORY_DEFAULT.
     */
    public static PackageManager.ResolveInfoFlags resolveAllFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static ArrayList<IPermission> getPermissionRequests(Bundle data) {
        // Returns null when the bundle has no such key.
        return data.getParcelableArrayList("request_permissions", IPermission.class);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /**
     * PRIORITY_OVERLAY outranks PRIORITY_DEFAULT, so this callback gets back events ahead of those
     * registered through registerDefaultBackCallback.
     */
    public static void registerPriorityBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    /**
     * Unchecked cast: an object that is not an OnBackInvokedCallback throws ClassCastException
     * here.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
