package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's client. The store is not here: the client connects at once, knows no
 * products and no purchases, and a purchase flow answers as not paid (cancelled). Only a test's own
 * call to the static test methods adds a product, a purchase or another flow answer.
 */
public class BillingClient {
    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static int testFlowResponseCode = BillingResponseCode.USER_CANCELED;
    private static List<Purchase> testFlowPurchases;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static void addTestProduct(ProductDetails productDetails) {
        testProducts.add(productDetails);
    }

    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases.clear();
        testPurchases.addAll(purchases);
    }

    public static void setTestFlowResult(int responseCode, List<Purchase> purchases) {
        testFlowResponseCode = responseCode;
        testFlowPurchases = purchases;
    }

    public static void resetTestStore() {
        testProducts.clear();
        testPurchases.clear();
        testFlowResponseCode = BillingResponseCode.USER_CANCELED;
        testFlowPurchases = null;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : testProducts) {
                if (details.getProductId().equals(product.productId) && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        int code = testFlowResponseCode;
        List<Purchase> purchases = testFlowPurchases;
        // No purchase screen appears here and the preset answer goes straight to the listener,
        // while Play Billing first shows its own purchase flow.
        handler.post(() -> listener.onPurchasesUpdated(result(code), purchases));
        return result(BillingResponseCode.OK);
    }

    /**
     * Always answers OK without checking the token, where Play Billing reports the store's answer.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        handler.post(() -> responseListener.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken()));
    }

    /**
     * The product type in params is ignored here and every test purchase comes back; Play Billing
     * returns only purchases of the asked type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>(testPurchases);
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; in Play Billing it turns on support for pending purchases.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }
}
