/*
 * Looks up one address line for a fixed latitude and longitude when called, so the lookup can run
 * through any Callable runner.
 */
package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class AddressLookupTask implements Callable {
    public final Context context;
    public final double latitude;
    public final double longitude;

    public AddressLookupTask(Context context, double latitude, double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object call() throws IOException {
        String address = null;
        // If no Geocoder is present on the device, the result is null and no lookup is made.
        if (Geocoder.isPresent()) {
            Locale locale = Locale.getDefault();
            // Asks for at most one match. An IOException from the lookup propagates to whoever
            // calls call.
            List addresses = new Geocoder(this.context, locale).getFromLocation(latitude, longitude, 1);

            if (addresses != null) {
                Address first = (Address) CollectionsKt.firstOrNull(addresses);
                if (first != null) {
                    // Only the first address line, index 0, is returned.
                    address = first.getAddressLine(0);
                }
            }
        }
        return address;
    }
}
