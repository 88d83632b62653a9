// Stand-in for com.google.android.ump.ConsentForm of Google UMP (not served): its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
