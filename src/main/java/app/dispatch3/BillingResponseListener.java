package app.dispatch3;

import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.Jb;

/**
 * Only carries the PurchasesResponseListener type and keeps no state.
 */
public final class BillingResponseListener implements PurchasesResponseListener {
    public BillingResponseListener(Jb owner) {
    }
}
