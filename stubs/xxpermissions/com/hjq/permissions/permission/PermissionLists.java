// Stand-in for com.hjq.permissions.permission.PermissionLists of XXPermissions (not served): the
// runtime permissions the app asks for, as IPermission values that carry the Android permission name.
package com.hjq.permissions.permission;

import android.Manifest;
import android.os.Parcel;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getPostNotificationsPermission() {
        return new NamedPermission("android.permission.POST_NOTIFICATIONS");
    }

    public static IPermission getAccessFineLocationPermission() {
        return new NamedPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return new NamedPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static IPermission getAccessBackgroundLocationPermission() {
        return new NamedPermission("android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    /** One Android runtime permission by its manifest name. */
    static final class NamedPermission implements IPermission {
        private final String name;

        NamedPermission(String name) {
            this.name = name;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        public static final Creator<NamedPermission> CREATOR = new Creator<NamedPermission>() {
            @Override
            public NamedPermission createFromParcel(Parcel in) {
                return new NamedPermission(in.readString());
            }

            @Override
            public NamedPermission[] newArray(int size) {
                return new NamedPermission[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            return o instanceof IPermission && name.equals(((IPermission) o).getPermissionName());
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
