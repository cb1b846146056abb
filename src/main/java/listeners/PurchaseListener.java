/*
 * Receives every billing callback for GetHints and writes the results straight into its fields.
 * When setup finishes, billing is marked ready and all four packs are queried. The details
 * response stores each formatted price with its loaded flag, then refreshes the screen through
 * HintsRefresher. A completed purchase credits hints, saves them and updates the view, then is
 * consumed so the pack can be bought again.
 */
package listeners;

import app.listeners.HintsRefresher;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.soldemex.loqo.quiz.guess.brand.GetHints;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing listener of GetHints: once connected it asks the store for the four hint packs and shows
 * their prices; a bought pack adds its hints to the balance and is consumed.
 */
public final class PurchaseListener implements PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener, ConsumeResponseListener {
    /**
     * PRODUCT_IDS and PACK_HINTS are parallel arrays: index i of one pairs with index i of the
     * other, so hints_120 grants 120. Both must keep the same order and length.
     */
    public static final String[] PRODUCT_IDS = {"hints_50", "hints_120", "hints_300", "hints_800"};
    public static final int[] PACK_HINTS = {50, 120, 300, 800};

    public final GetHints activity;

    public PurchaseListener(GetHints activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // If setup fails, nothing is queried and billingReady stays unchanged.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        activity.billingReady = true;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : PRODUCT_IDS) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(BillingClient.ProductType.INAPP).build());
        }
        activity.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), this);
        // Refresh code 0 is posted after billingReady is set, so the refresh sees the new state.
        activity.runOnUiThread(new HintsRefresher(this, 0));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        for (ProductDetails details : list) {
            String price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
            // Products are matched by id, not by position, so the response order does not matter;
            // unknown ids are ignored.
            if (details.getProductId().equals(PRODUCT_IDS[0])) {
                activity.price50 = price;
                activity.price50Loaded = true;
            } else if (details.getProductId().equals(PRODUCT_IDS[1])) {
                activity.price120 = price;
                activity.price120Loaded = true;
            } else if (details.getProductId().equals(PRODUCT_IDS[2])) {
                activity.price300 = price;
                activity.price300Loaded = true;
            } else if (details.getProductId().equals(PRODUCT_IDS[3])) {
                activity.price800 = price;
                activity.price800Loaded = true;
            }
        }
        // Runs once per response, after every price in this batch is stored.
        activity.runOnUiThread(new HintsRefresher(this, 1));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed purchase, or a null list, changes nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending and other non-purchased states are skipped, so hints are credited only once
            // payment completes.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (int i = 0; i < PRODUCT_IDS.length; i++) {
                if (purchase.getProducts().contains(PRODUCT_IDS[i])) {
                    // The hints granted are the pack size times purchaseQuantity; for example
                    // hints_300 with a quantity of 2 adds 600.
                    activity.hints += PACK_HINTS[i] * activity.purchaseQuantity;
                }
            }
            activity.hintPurchased = true;
            // The new total is persisted before the consume call, and onConsumeResponse does
            // nothing, so the credit stays whatever the consume result.
            activity.prefs.edit().putInt("hints", activity.hints).apply();
            activity.hintsView.setText("" + activity.hints);
            activity.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), this);
        }
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
