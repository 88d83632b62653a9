/*
 * Static one-line pass-throughs to Notification.Builder and Notification.Action.Builder, each
 * returning what the platform method returns. The setters return the builder they were given, so
 * calls can be chained. createActionBuilder makes an action builder, which can take remote inputs
 * or extras; buildAction then finishes it, and only the built Notification.Action can be passed to
 * addAction.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Bundle;

public abstract class NotificationBuilderHelper {
    public static Notification.Builder setLocalOnly(Notification.Builder builder, boolean localOnly) {
        return builder.setLocalOnly(localOnly);
    }

    public static Notification.Action.Builder addRemoteInput(Notification.Action.Builder builder, RemoteInput remoteInput) {
        return builder.addRemoteInput(remoteInput);
    }

    public static Notification.Builder setSortKey(Notification.Builder builder, String sortKey) {
        return builder.setSortKey(sortKey);
    }

    /**
     * Notifications that share a group key are bundled together; setGroupSummary marks the one
     * that summarizes the group.
     */
    public static Notification.Builder setGroup(Notification.Builder builder, String groupKey) {
        return builder.setGroup(groupKey);
    }

    public static String getGroup(Notification notification) {
        return notification.getGroup();
    }

    public static Notification.Action buildAction(Notification.Action.Builder actionBuilder) {
        return actionBuilder.build();
    }

    public static Notification.Builder addAction(Notification.Builder builder, Notification.Action action) {
        return builder.addAction(action);
    }

    public static Notification.Action.Builder addActionExtras(Notification.Action.Builder actionBuilder, Bundle bundle) {
        return actionBuilder.addExtras(bundle);
    }

    /**
     * icon is a drawable resource id; title is the label the action shows, and pendingIntent is
     * sent when the action is tapped.
     */
    public static Notification.Action.Builder createActionBuilder(int icon, CharSequence title, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, title, pendingIntent);
    }

    public static Notification.Builder setGroupSummary(Notification.Builder builder, boolean isGroupSummary) {
        return builder.setGroupSummary(isGroupSummary);
    }
}
