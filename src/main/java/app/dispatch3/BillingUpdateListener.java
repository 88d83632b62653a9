package app.dispatch3;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Has no members of its own and only carries the PurchasesUpdatedListener type.
 */
public final class BillingUpdateListener implements PurchasesUpdatedListener {}
