package app.listeners;

import android.util.Log;

import com.soldemex.loqo.quiz.guess.brand.RemoveAds;

/**
 * Work run for the billing listener. Action 0 queries the remove-ads product; any other code
 * starts QuizFinishTimer with code 12.
 */
public final class AdsSetupRunnable implements Runnable {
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
                // productText is filled from resources before the query is sent.
                removeAds.productText = removeAds.getResources().getString(2131951661);
                // Build the product query for the in-app purchase and send it to the billing client
                N0.k_2 paramsBuilder = new N0.k_2();
                N0.l_2 productBuilder = new N0.l_2();
                // The id "remove_ads_1" and type "inapp" must match the product set up in the
                // store, or the query finds nothing.
                productBuilder.a = "remove_ads_1";
                productBuilder.b = "inapp";
                N0.m_2 product = productBuilder.a();
                int ignored = C2.g.b;
                paramsBuilder.a(new C2.k_2(product));
                N0.k_2 params = new N0.k_2(paramsBuilder);
                // The query result is delivered to ObjectAdapter with code 7.
                removeAdsBillingListener.removeAds.billingClient.d(params, new ObjectAdapter(this, 7));
                return;
            }
            default:
                Log.e("test", "cdtAds");
                new QuizFinishTimer(this, 12).start();
                return;
        }
    }
}
