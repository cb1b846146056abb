/*
 * Holds a kind code and accepts purchase updates without acting on them.
 */
package purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Purchase listener of a billing client that only reads purchases (MainActivity, kind 2); it
 * starts no purchase flow, so updates need no handling.
 */
public final class PurchaseUpdateHandler implements PurchasesUpdatedListener {
    public final int kind;

    public PurchaseUpdateHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The body is empty, so every result and purchase list, including null, is dropped.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
