/*
 * Mutable holder of notification fields that callers fill in. Nothing here validates them, and
 * unset fields keep the Java defaults of null, 0 or false.
 */
package app.notification.state;

import android.content.Intent;

import app.callbacks.NotificationViewFiller;

public final class NotificationRecord {
    public String title;
    public String channelId;
    public String tag;
    public int number;
    public int icon;
    public int color;

    public Intent intent;

    public int priority;
    public int importance;
    public int visibility;
    public boolean ongoing;
    public long timestamp;

    /**
     * The style slot takes a NotificationViewFiller, not a platform Notification.Style.
     */
    public NotificationViewFiller style;
    public int flags;

}
