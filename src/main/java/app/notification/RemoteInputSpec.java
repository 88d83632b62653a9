/*
 * Describes a reply input for a notification action with final fields, checks one rule at
 * construction, and converts to a platform RemoteInput in toRemoteInput.
 */
package app.notification;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;

public final class RemoteInputSpec {

    public final String resultKey;
    public final CharSequence label;
    public final CharSequence[] choices;
    public final boolean allowFreeFormInput;
    public final int editChoicesBeforeSending;

    public final Bundle extras;
    public final HashSet allowedDataTypes;

    public RemoteInputSpec(
            String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput,
            int editChoicesBeforeSending, Bundle extras,
            HashSet allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.editChoicesBeforeSending = editChoicesBeforeSending;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
        // Enabling edit-before-sending without free-form input is rejected, so every constructed
        // spec keeps that rule; if this throws, the object and the fields assigned above are
        // discarded.
        if (editChoicesBeforeSending == RemoteInput.EDIT_CHOICES_BEFORE_SENDING_ENABLED &&
                !allowFreeFormInput) {
            throw new IllegalArgumentException("setEditChoicesBeforeSending requires "
                    + "setAllowFreeFormInput");
        }
    }

    public static RemoteInput toRemoteInput(RemoteInputSpec remoteInputSpec) {
        // Each chained call returns the same builder, so together they configure one
        // RemoteInput.Builder.
        RemoteInput.Builder remoteInputBuilder = new RemoteInput.Builder(
                remoteInputSpec.resultKey)
                .setLabel(remoteInputSpec.label)
                .setChoices(remoteInputSpec.choices)
                .setAllowFreeFormInput(remoteInputSpec.allowFreeFormInput)
                .addExtras(remoteInputSpec.extras);

        // A null set adds no data types; each member must be a String and is marked as accepted.
        if (remoteInputSpec.allowedDataTypes != null) {
            for (String mimetype : (HashSet<String>) remoteInputSpec.allowedDataTypes) {
                RemoteInputUtils.addAllowedDataType(remoteInputBuilder, mimetype,
                        true);
            }
        }
        // Below API 29 (Q) the editChoicesBeforeSending value is dropped and never reaches the
        // RemoteInput.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES
                .Q) {
            Request.setEditChoicesBeforeSending(remoteInputBuilder, remoteInputSpec.editChoicesBeforeSending);
        }
        return remoteInputBuilder.build();
    }
}
