package app.dispatch3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.Jb;

import java.util.List;

/**
 * Only carries the PurchasesResponseListener type and keeps no state: the response it is told of is not used.
 */
public final class BillingResponseListener implements PurchasesResponseListener {
    public BillingResponseListener(Jb owner) {
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
    }
}
