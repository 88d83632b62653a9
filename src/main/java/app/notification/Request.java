/*
 * Forwards one RemoteInput.Builder setting through a static call and returns the builder so calls
 * can chain.
 */
package app.notification;

import android.app.RemoteInput;

/** RemoteInput.Builder calls of API 29+. */
public abstract class Request {
    public static RemoteInput.Builder setEditChoicesBeforeSending(RemoteInput.Builder builder, int editChoicesBeforeSending) {
        return builder.setEditChoicesBeforeSending(editChoicesBeforeSending);
    }
}
