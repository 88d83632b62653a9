/*
 * Static helpers that link RemoteInputSpec to the platform RemoteInput, reading data results from
 * an Intent and adding them to one.
 */
package app.notification;

import android.app.RemoteInput;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;
import java.util.Set;

public abstract class RemoteInputUtils {
    /**
     * Returns the URI results stored under result key str; the map can be null when the intent
     * carries none.
     */
    public static Map<String, Uri> getDataResults(Intent intent, String str) {
        return RemoteInput.getDataResultsFromIntent(intent, str);
    }

    public static RemoteInput.Builder addAllowedDataType(RemoteInput.Builder builder, String mimeType, boolean doAccept) {
        return builder.setAllowDataType(mimeType, doAccept);
    }

    public static void addDataResult(RemoteInputSpec remoteInputSpec, Intent intent, Map<String, Uri> map) {
        // The spec is converted first, so the API-level handling in toRemoteInput applies here
        // too.
        RemoteInput.addDataResultToIntent(RemoteInputSpec.toRemoteInput(remoteInputSpec), intent, map);
    }

    /**
     * Takes Object but throws ClassCastException unless it is given a RemoteInput.
     */
    public static Set<String> getAllowedDataTypes(Object remoteInput) {
        return ((RemoteInput) remoteInput).getAllowedDataTypes();
    }
}
