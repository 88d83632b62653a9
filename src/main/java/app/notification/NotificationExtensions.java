/*
 * Static pass-throughs for two platform builder methods added in API 28, so they may be called
 * only on Android 9 or later.
 */
package app.notification;

import android.app.Notification;
import android.app.Person;

public abstract class NotificationExtensions {
    public static Notification.Builder addPerson(Notification.Builder builder, Person person) {
        return builder.addPerson(person);
    }

    public static Notification.Action.Builder setSemanticAction(Notification.Action.Builder actionBuilder, int semanticAction) {
        return actionBuilder.setSemanticAction(semanticAction);
    }
}
