/*
 * Runs one of two billing-screen tasks, chosen by an integer code fixed at construction. Code 0
 * stores a resource string on the RemoveAds screen held by the listener. It then asks that
 * screen's billing client for details of one in-app product and hands the reply to an
 * ObjectAdapter. Every other code logs and starts a QuizFinishTimer.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.soldemex.loqo.quiz.guess.brand.RemoveAds;

import java.util.Collections;

public final class AdsSetupRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 sends the product query, and any other value, including
     * negatives, starts the timer.
     */
    public final int action;
    public final RemoveAdsBillingListener holder;

    public AdsSetupRunnable(RemoveAdsBillingListener removeAdsBillingListener, int action) {
        this.action = action;
        this.holder = removeAdsBillingListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                Log.e("test", "run()");
                RemoveAdsBillingListener removeAdsBillingListener = this.holder;
                RemoveAds removeAds = removeAdsBillingListener.removeAds;
                // productText is set before the query is sent, so it holds this string whether or
                // not the query later succeeds.
                removeAds.productText = removeAds.getResources().getString(2131951661);
                // Build the product query for the in-app purchase and send it to the billing client
                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId("remove_ads_1");
                productBuilder.setProductType("inapp");
                QueryProductDetailsParams.Product product = productBuilder.build();
                paramsBuilder.setProductList(Collections.singletonList(product));
                QueryProductDetailsParams params = paramsBuilder.build();
                // The query is asynchronous, so run() returns before any details arrive; the
                // ObjectAdapter built with this runnable and code 7 is the response listener.
                removeAdsBillingListener.removeAds.billingClient.queryProductDetailsAsync(params, new ObjectAdapter(this, 7));
                return;
            }
            default:
                Log.e("test", "cdtAds");
                new QuizFinishTimer(this, 12).start();
                return;
        }
    }
}
