/*
 * Starts a service in the foreground, masking the type bits passed to the platform.
 */
package app.notification;

import android.app.Notification;
import android.app.Service;

public abstract class ServiceCompat {
    public static void startForegroundCompat(Service service, int id, Notification notification, int foregroundServiceType) {
        // 0 and -1 pass unchanged; any other value keeps only bits 0 to 11 and bit 30, so 0x2005
        // becomes 0x5.
        if (foregroundServiceType == 0 || foregroundServiceType == -1) {
            service.startForeground(id, notification, foregroundServiceType);
        } else {
            service.startForeground(id, notification, foregroundServiceType & 0x40000fff);
        }
    }
}
